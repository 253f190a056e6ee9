/*
 * Maps each application context to a single AppState, creating it on first request. Weak keys let
 * an entry go once its context is collected.
 */
package app.state;

import android.content.Context;

import app.media.AppState;

import java.util.Map;
import java.util.WeakHashMap;

// Gives the one AppState of a context's application.
public final class StateHelper {
    static final Map<Context, AppState> STATES = new WeakHashMap<>();

    public static synchronized AppState get(Context context) {
        // Keying on the application context lets every context of one app share a state.
        // Synchronization lets only one caller create it.
        return STATES.computeIfAbsent(context.getApplicationContext(), k -> new AppState());
    }
}
