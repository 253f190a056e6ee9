package app.routing;

// A place call audio can go: the speaker or another output.
public final class AudioEndpoint {
    public final String name;
    /**
     * True for the speaker, false for any other output.
     */
    public final boolean speaker;

    public AudioEndpoint(String name, boolean speaker) {
        this.name = name;
        this.speaker = speaker;
    }
}
