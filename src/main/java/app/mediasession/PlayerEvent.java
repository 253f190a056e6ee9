package app.mediasession;

import app.dispatch.UsageTracker;
import session.tasks.ListenerAction;

// A player analytics callback (kind names it) sent to each UsageTracker, which keeps nothing for it.
public final class PlayerEvent implements ListenerAction {
    public final int kind;

    public PlayerEvent(int kind) {
        this.kind = kind;
    }

    /**
     * Only the cast has an effect: a non-UsageTracker throws, anything else records nothing.
     */
    @Override
    public void invoke(Object listener) {
        ((UsageTracker) listener).getClass();
    }
}
