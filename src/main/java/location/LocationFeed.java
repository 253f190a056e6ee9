package location;

import consumer.LocationConsumer;
import org.thoughtcrime.securesms.geolocation.LocationStreamingService;

// Source of location updates for the location streaming service.
public interface LocationFeed {
    /**
     * Updates go to consumer until stopUpdates is called.
     */
    void startUpdates(LocationStreamingService service, LocationConsumer consumer);

    void stopUpdates();
}
