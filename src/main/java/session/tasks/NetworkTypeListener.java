package session.tasks;

import java.util.concurrent.Executor;

// Keeps the latest network type found; executor runs its telephony callbacks.
public final class NetworkTypeListener {
    public final Executor executor;
    /**
     * Volatile: written on the executor's thread, read on others without locking.
     */
    public volatile int networkType;

    public NetworkTypeListener(Executor executor) {
        this.executor = executor;
    }

    public void onNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
