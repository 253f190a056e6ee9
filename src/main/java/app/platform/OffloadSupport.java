package app.platform;

import android.content.Context;

// Answers audio offload questions for the context it was made for.
public final class OffloadSupport {
    /**
     * The context every offload answer is given for.
     */
    public final Context context;

    public OffloadSupport(Context context) {
        this.context = context;
    }
}
