package app.drm;

import app.media.PeriodId;

// Told of DRM session errors for a window and period.
public interface DrmEventListener {
    void onDrmError(int windowIndex, PeriodId periodId, Exception error);
}
