package app.dispatch;

import session.tasks.ListenerAction;

// An audio analytics callback (kind names it) sent to each UsageTracker, which keeps nothing for it.
public final class DispatchEvent implements ListenerAction {
    public final int kind;

    public DispatchEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((UsageTracker) listener).getClass();
    }
}
