package app.image;

import android.content.Context;

// Makes decoders for renderers in the context it was made for.
public final class CodecFactory {
    public final Context context;

    public CodecFactory(Context context) {
        this.context = context;
    }
}
