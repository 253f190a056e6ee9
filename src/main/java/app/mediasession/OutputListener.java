package app.mediasession;

// Receives what a renderer puts out; the player implements it.
public interface OutputListener {
}
