package encoding;

import java.io.IOException;

// Writes one object into a context.
public interface Serializer<C> {
    /**
     * Failures writing into the context surface as IOException.
     */
    void serialize(Object obj, C context) throws IOException;
}
