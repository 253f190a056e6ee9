package encoding;

import java.util.Map;

// A field's name and its annotations by annotation type.
public final class FieldInfo {
    public final String name;
    public final Map annotations;

    /**
     * The annotations map is kept as given, not copied.
     */
    public FieldInfo(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
