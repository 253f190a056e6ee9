package mediacompat;

import java.util.Set;

// A compat controller's callback set and holder, as registered for a session token.
public final class CallbackRegistration {
    public final ControllerHolder.Token token;
    public final Set callbacks;
    public final ControllerHolder impl;

    public CallbackRegistration(ControllerHolder.Token token, ControllerRegistration compat) {
        this.token = token;
        // Shares the compat controller's callback set and holder; nothing is copied.
        callbacks = compat.callbacks;
        impl = compat.impl;
    }
}
