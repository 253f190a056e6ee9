package org.thoughtcrime.securesms.geolocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Service that streams the device location while location sharing is on.
public final class LocationStreamingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service cannot be bound, only started.
        return null;
    }
}
