/*
 * Sends request bundles to a service Messenger. send gives each request a fresh id as its what,
 * stores a PendingTask under it and sets this main-looper handler as replyTo. handleMessage takes
 * the task with the reply's id out of the table and finishes it with the reply bundle.
 */
package messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import tasks.PendingTask;

// Sends request bundles to a service Messenger; the reply with the same what completes the call.
public final class MessengerRpc extends Handler {
    public final Messenger service;
    public final SparseArray<PendingTask> calls = new SparseArray<>();
    public int lastId;

    public MessengerRpc(Messenger service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    public PendingTask send(Bundle data) {
        PendingTask task = new PendingTask();
        Message message = Message.obtain();
        // The table is touched from the sending thread and from the main looper, so every access
        // holds its lock.
        synchronized (calls) {
            message.what = ++lastId;
            calls.put(message.what, task);
        }
        message.setData(data);
        message.replyTo = new Messenger(this);
        try {
            service.send(message);
        } catch (RemoteException e) {
            synchronized (calls) {
                calls.remove(message.what);
            }
            task.finish(null, e);
        }
        return task;
    }

    @Override
    public void handleMessage(Message reply) {
        PendingTask task;
        synchronized (calls) {
            task = calls.get(reply.what);
            calls.remove(reply.what);
        }
        if (task != null) {
            task.finish(reply.getData(), null);
        }
    }
}
