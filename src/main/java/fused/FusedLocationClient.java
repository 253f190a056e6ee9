package fused;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import api.ApiClient;
import api.ClientOptions;
import api.ClientSettings;
import app.holder.ClientApi;
import consumer.LocationConsumer;
import listener.ListenerKey;
import location.CallbackAdapter;

// Location client over the system LocationManager: high accuracy uses GPS, other priorities the network.
public final class FusedLocationClient extends ApiClient {
    public static final ClientApi API = new ClientApi("LocationServices.API");

    public FusedLocationClient(Context context, ClientApi api, ClientOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }

    // Without a location permission this throws SecurityException and registers nothing.
    public void requestLocationUpdates(LocationRequest request, CallbackAdapter callback, Looper looper) {
        // Either permission is enough; the check runs before anything is registered.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        // The adapter's target (kind 0) is the consumer that gets each location.
        LocationListener listener = ((LocationConsumer) callback.target)::onLocation;
        // Priority 100 picks GPS; any other value uses the network provider.
        manager.requestLocationUpdates(request.priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                request.intervalMillis, request.minUpdateDistanceMeters, listener, looper);
        Runnable old;
        synchronized (listeners) {
            // The key pairs the callback with the adapter class name; the stored runnable later
            // removes this listener.
            old = listeners.put(new ListenerKey(callback, CallbackAdapter.class.getSimpleName()), () -> manager.removeUpdates(listener));
        }
        // Registering the same callback again replaces its earlier registration.
        if (old != null) {
            // Removes the earlier listener outside the lock and after the new one is registered,
            // so updates do not stop in between.
            old.run();
        }
    }
}
