package app.emoji;

import android.content.Context;

// Loads the emoji font for a context in the background.
public final class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }
}
