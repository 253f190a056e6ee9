package app.mediasession;

import legacy.LegacyEvent;
import session.tasks.ListenerAction;

// Tells a player listener the flag's new value; kind 1 comes from the player, 4 from the legacy one.
public final class BooleanEvent implements ListenerAction, LegacyEvent {
    public interface Listener {
        void onFlagChanged(boolean flag);
    }

    /**
     * kind does not change what a listener hears.
     */
    public final int kind;
    public final boolean flag;

    public BooleanEvent(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * A listener that is not a Listener throws ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onFlagChanged(flag);
    }
}
