package app.call;

// Describes a released audio track to its listener; the caller implements it.
public interface AudioTrackConfig {
}
