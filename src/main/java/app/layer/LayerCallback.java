package app.layer;

// Callback for an event on a layer; returns whether it was handled.
public interface LayerCallback {
   /**
    * Returns true if this callback handled the event, false to leave it unhandled.
    */
   boolean handle(int first, int second, int third, int fourth, int fifth);
}
