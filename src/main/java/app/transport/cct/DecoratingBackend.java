package app.transport.cct;

import android.os.Build;
import app.transport.backend.Backend;
import app.transport.model.TransportEvent;
import java.util.HashMap;

// Backend that adds the device's details to each event's metadata before it is stored.
public final class DecoratingBackend implements Backend {
    public TransportEvent decorate(TransportEvent event) {
        // Copied, so the given event's map is untouched; these three keys replace same-named ones.
        HashMap<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        return new TransportEvent(metadata);
    }
}
