package org.thoughtcrime.securesms.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// The service that plays audio messages; its notification uses NOTIFICATION_ID.
public final class AudioPlaybackService extends Service {
    /**
     * Posting another notification with this id replaces the one shown.
     */
    public static final int NOTIFICATION_ID = 6;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
