package app.dispatch;

import android.os.SystemClock;
import app.mediasession.ListenerSet;
import java.util.HashMap;
import media.MediaPeriodKey;
import session.tasks.ListenerAction;

// Sends numbered analytics events to its listeners, keeping the event time last used for each number.
public final class AnalyticsDispatcher {
    public final ListenerSet listeners = new ListenerSet();
    public final HashMap<Integer, EventDetails> eventTimes = new HashMap<>();
    public int windowIndex;
    public MediaPeriodKey readingPeriod;

    public EventDetails eventTime() {
        // Reads windowIndex and readingPeriod at call time, so set them before taking the time.
        return new EventDetails(SystemClock.elapsedRealtime(), windowIndex, readingPeriod);
    }

    public void dispatch(EventDetails eventTime, int event, ListenerAction action) {
        // Stored before the broadcast, so listeners already see this time. A later event with the
        // same number overwrites it.
        eventTimes.put(event, eventTime);
        listeners.broadcast(event, action);
    }
}
