package connections;

import android.os.IBinder;
import app.control.ControllerInfo;
import app.control.Result;
import app.control.SessionCommands;
import controllers.ControllerInfoHolder;
import java.util.HashMap;
import media.SessionKey;

// The controllers connected to one session, by info and by binder, the one last updated, and the
// call's result; lock guards all of it.
public final class ConnectedControllers {
    /**
     * Every access to the fields below takes lock, so holders and binders change together.
     */
    public final Object lock = new Object();
    public Result result;
    public ControllerInfo current;
    final HashMap<ControllerInfo, ControllerInfoHolder> holders = new HashMap<>();
    final HashMap<IBinder, ControllerInfo> binders = new HashMap<>();

    /**
     * Only stores the result under lock; no waiter is notified.
     */
    public void complete(Result result) {
        synchronized (lock) {
            this.result = result;
        }
    }

    public boolean isRequested(ControllerInfo info) {
        synchronized (lock) {
            return holders.containsKey(info);
        }
    }

    // Adding again replaces the grant and restarts the sequence numbers.
    public void addController(IBinder binder, ControllerInfo info, SessionCommands allowed, SessionKey key) {
        synchronized (lock) {
            // Drops the binder that earlier mapped to info, so each info keeps one binder.
            binders.values().remove(info);
            binders.put(binder, info);
            // A new holder restarts the sequence numbers at 0.
            holders.put(info, new ControllerInfoHolder(allowed, key));
        }
    }

    public ControllerInfoHolder getControllerInfo(ControllerInfo info) {
        synchronized (lock) {
            return holders.get(info);
        }
    }

    public ControllerInfo findController(IBinder binder) {
        synchronized (lock) {
            return binders.get(binder);
        }
    }

    public void removeController(ControllerInfo info) {
        synchronized (lock) {
            holders.remove(info);
            // Clears the binder mapping too, so findController no longer returns the removed info.
            binders.values().remove(info);
            if (current == info) current = null;
        }
    }

    // Only a connected controller becomes the current one.
    public void updateController(ControllerInfo info) {
        synchronized (lock) {
            if (holders.containsKey(info)) current = info;
        }
    }
}
