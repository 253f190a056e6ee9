package factories;

import calls.CallSession;

// Builds one component from the components in a container.
public interface Factory {
    Object create(CallSession callSession);
}
