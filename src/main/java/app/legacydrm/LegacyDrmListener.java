package app.legacydrm;

import app.source.LegacyPeriodId;

// Told of the legacy player's DRM session errors for a window and period.
public interface LegacyDrmListener {
    /**
     * error is the DRM session failure; windowIndex and periodId say where.
     */
    void onDrmError(int windowIndex, LegacyPeriodId periodId, Exception error);
}
