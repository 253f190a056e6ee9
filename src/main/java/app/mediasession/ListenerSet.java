package app.mediasession;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import legacy.LegacyEvent;
import session.tasks.ListenerAction;

// Listeners of a player or dispatcher: each event goes to all in order; sent holds the numbers sent.
public final class ListenerSet {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final HashSet<Integer> sent = new HashSet<>();

    public void broadcast(int event, ListenerAction action) {
        // Recorded before delivery, so sent lists the event even with no listeners.
        sent.add(event);
        // Iterates a snapshot; listeners added or removed meanwhile count only for later events.
        for (Object listener : listeners) {
            action.invoke(listener);
        }
    }

    public void emit(int event, LegacyEvent action) {
        // Same path as broadcast, so emitted events are recorded in sent too.
        broadcast(event, action::invoke);
    }
}
