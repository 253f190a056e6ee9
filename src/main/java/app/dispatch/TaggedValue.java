/*
 * Wraps one value: create returns it unchanged for any container, and invoke only dereferences its
 * argument as a UsageTracker for variant 0 or SessionStats otherwise, throwing on null and doing
 * nothing else.
 */
package app.dispatch;

import analytics.SessionStats;
import calls.ComponentContainer;
import factories.Factory;
import legacy.LegacyEvent;
import session.tasks.ListenerAction;

public final class TaggedValue implements ListenerAction, LegacyEvent, Factory {
    public final Object value;
    public final int variant;

    /**
     * Fixes variant 2, which invoke treats like any non-zero code.
     */
    public TaggedValue(Object value) {
        this.variant = 2;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((UsageTracker) obj).getClass();
                return;
            default:
                ((SessionStats) obj).getClass();
                return;
        }
    }

    @Override
    public final Object create(ComponentContainer callSession) {
        return this.value;
    }

    public TaggedValue(Object source, Object value, long timestamp, int variant) {
        this.variant = variant;
        this.value = value;
    }
}
