package app.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.platform.RemoteUserInfo;

// Runs a command on the main thread for a caller known only by its user info, if the player allows
// the command.
public final class ControllerDispatcher extends Controller {
    public ControllerDispatcher(Session session) {
        super(session);
    }

    public void dispatchToController(int command, Command task, RemoteUserInfo user, boolean post) {
        Player player = session.player;
        // A missing player or a disallowed command drops the task silently, before anything is
        // posted.
        if (player == null || !player.isCommandAvailable(command)) return;
        ControllerInfo info = new ControllerInfo(user, 0, 0, false, null, Bundle.EMPTY);
        // A new main-looper handler posts the task, so it runs later even when called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> task.execute(info));
    }
}
