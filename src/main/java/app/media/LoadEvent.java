package app.media;

// One load of media data reported by a source; the analytics log the event itself.
public final class LoadEvent {
}
