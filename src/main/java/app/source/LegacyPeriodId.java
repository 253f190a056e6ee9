package app.source;

import app.media.PeriodId;

// A media period id of the legacy player.
public final class LegacyPeriodId extends PeriodId {
    public LegacyPeriodId(Object uid) {
        // Equal only to other LegacyPeriodIds with an equal uid.
        super(uid);
    }
}
