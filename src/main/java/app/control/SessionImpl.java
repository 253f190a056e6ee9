package app.control;

import java.util.concurrent.Executor;

// A controller's session connection: the executor its work runs on and the stub that hears results.
public final class SessionImpl {
    public final Executor executor;
    public final SessionCallbackStub sessionCallbackStub;
    public SessionBase session;

    public SessionImpl(Executor executor, SessionCallbackStub sessionCallbackStub) {
        this.executor = executor;
        this.sessionCallbackStub = sessionCallbackStub;
    }

    public boolean isSessionValid(SessionBase base) {
        // Compares by identity. A null base is never valid, even while session is null.
        return base != null && base == session;
    }
}
