package calls;

import java.util.HashMap;

// A component container: the components a factory may build from, by type.
public final class ComponentContainer {
    public final HashMap<Class<?>, Object> components = new HashMap<>();

    /**
     * A missing or null-valued type throws; a wrong-typed value fails in cast with
     * ClassCastException.
     */
    public <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalArgumentException("No component " + type.getName());
        }
        return type.cast(component);
    }
}
