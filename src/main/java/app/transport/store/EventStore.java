package app.transport.store;

import android.util.Pair;
import app.transport.guard.Guard;
import app.transport.model.TransportEvent;
import app.transport.model.TransportTarget;
import java.util.ArrayList;

// Events waiting to be sent, each with its target; runCritical runs work as one critical section.
public final class EventStore implements Guard {
    public final ArrayList<Pair<TransportTarget, TransportEvent>> events = new ArrayList<>();

    /**
     * Same monitor as persist, so other threads' persist calls wait for work; work may call
     * persist itself, the lock being reentrant.
     */
    public synchronized void runCritical(Runnable work) {
        work.run();
    }

    public synchronized void persist(TransportTarget target, TransportEvent event) {
        events.add(Pair.create(target, event));
    }
}
