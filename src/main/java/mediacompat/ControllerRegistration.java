package mediacompat;

import java.util.HashSet;

// A compat controller: the callbacks registered on it and the holder doing the work.
public final class ControllerRegistration {
    /**
     * The same set CallbackRegistration holds, so additions here show there too.
     */
    public final HashSet callbacks = new HashSet();
    public final ControllerHolder impl;

    public ControllerRegistration(ControllerHolder impl) {
        this.impl = impl;
    }
}
