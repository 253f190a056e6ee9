package app.call;

// Where an audio renderer's output goes, set up by its builder.
public final class AudioSink {
    public final AudioSinkBuilder builder;

    /**
     * Keeps the builder itself, so later changes to it are seen here.
     */
    public AudioSink(AudioSinkBuilder builder) {
        this.builder = builder;
    }
}
