package app.call;

import android.content.Context;

import app.holder.ProcessorChain;
import app.platform.OffloadSupport;

// Settings for one AudioSink; built may be set only once.
public final class AudioSinkBuilder {
    public final Context context;
    public boolean built;
    /**
     * Both stay null until set, since the constructor leaves them alone.
     */
    public ProcessorChain processorChain;
    public OffloadSupport offloadSupport;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
