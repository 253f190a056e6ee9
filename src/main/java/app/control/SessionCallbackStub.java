package app.control;

import android.os.Bundle;
import android.os.Looper;
import app.futures.ListenableFuture;
import futures.CompletableFuture;
import java.util.LinkedHashMap;

// The controller's end of a session connection, used on the thread that made it. Custom commands
// wait in sent, each with the future the session's answer completes.
public final class SessionCallbackStub {
    public final Controller controller;
    /**
     * Captured on the constructing thread. It is null when that thread has no Looper.
     */
    public final Looper looper = Looper.myLooper();
    /**
     * Keeps sending order. Equality is by code and action, so a second command with the same
     * action replaces the earlier entry.
     */
    public final LinkedHashMap<SessionCommand, CompletableFuture> sent = new LinkedHashMap<>();
    public ControllerRequest connected;
    public SessionBase failed;

    public SessionCallbackStub(Controller controller) {
        this.controller = controller;
    }

    public void checkApplicationThread() {
        // Any thread other than the constructing one throws here.
        if (Looper.myLooper() != looper) throw new IllegalStateException("Controller used from the wrong thread");
    }

    public void onConnectResult(ControllerRequest request) {
        connected = request;
    }

    public void onFailed(SessionBase base) {
        failed = base;
    }

    public ListenableFuture sendCustomCommand(SessionCommand command, Bundle args) {
        CompletableFuture future = new CompletableFuture();
        sent.put(command, future);
        return future;
    }
}
