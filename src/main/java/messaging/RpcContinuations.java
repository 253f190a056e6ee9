package messaging;

import android.os.Bundle;

import java.io.IOException;

import tasks.PendingTask;
import tasks.TaskContinuation;

// Turns an RPC reply carrying "error" into a failed task; other replies pass through.
public final class RpcContinuations implements TaskContinuation {
    public static final RpcContinuations INSTANCE = new RpcContinuations();

    @Override
    public Object then(PendingTask task) {
        Bundle reply = (Bundle) task.getResult();
        // A null reply, or one without "error", counts as success and returns the original task.
        String error = reply == null ? null : reply.getString("error");
        if (error == null) {
            return task;
        }
        PendingTask failed = new PendingTask();
        // The error string becomes the message of the IOException.
        failed.finish(null, new IOException(error));
        return failed;
    }
}
