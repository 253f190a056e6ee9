package app.support;

import android.content.Intent;

// Does the work an intent asks for.
public interface IntentHandler {
    /**
     * Called with the intent whose work is to be done.
     */
    void handle(Intent intent);
}
