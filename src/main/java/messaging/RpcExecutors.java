package messaging;

import java.util.concurrent.Executor;

// Executors of the messaging RPC; DIRECT runs on the calling thread.
public final class RpcExecutors {
    /**
     * Runs each task inline, so it has finished before execute returns.
     */
    public static final Executor DIRECT = Runnable::run;
}
