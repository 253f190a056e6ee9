package consumer;

import android.location.Location;

// Receives each location update.
public interface LocationConsumer {
    /**
     * Called for each update; FusedLocationClient has it called on the request's looper.
     */
    void onLocation(Location location);
}
