package factories;

import calls.ComponentContainer;

// Builds one component from the components in a container.
public interface Factory {
    /**
     * Components come from container, whose get throws for a missing type.
     */
    Object create(ComponentContainer container);
}
