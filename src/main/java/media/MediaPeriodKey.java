package media;

import app.media.PeriodId;

// A media period id as analytics event times carry it.
public final class MediaPeriodKey extends PeriodId {
    public MediaPeriodKey(Object uid) {
        super(uid);
    }
}
