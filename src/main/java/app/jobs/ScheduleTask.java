/*
 * Bundles a scheduler, target, event and kind into a Runnable; run persists the event for its
 * target through the scheduler's guard when kind is 2, and does nothing for any other kind.
 */
package app.jobs;

import app.transport.EventScheduler;
import app.transport.model.TransportEvent;
import app.transport.model.TransportTarget;
import app.transport.store.EventStore;

// Work run inside the event store's critical section; kind 2 stores the event for its target.
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;
    public final int kind;

    public ScheduleTask(EventScheduler scheduler, TransportTarget target, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The guard must be an EventStore here, or the cast throws ClassCastException.
        if (kind == 2) ((EventStore) scheduler.guard).persist(target, event);
    }
}
