package app.audio;

// One step of an audio sink's processing chain; the caller implements it.
public interface AudioProcessor {
}
