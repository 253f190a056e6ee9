package creation;

import android.content.Context;

// A context together with the config it was created for.
public final class ContextHolder {
    public final Context context;
    public final HolderConfig config;

    /**
     * Both values are kept as given; neither is checked for null.
     */
    public ContextHolder(Context context, HolderConfig config) {
        this.context = context;
        this.config = config;
    }
}
