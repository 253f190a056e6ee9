package bitmaps;

import app.control.Controller;

// Gathers a playlist's artwork for the controller the playlist is built for.
public final class BitmapCollector {
    public final Controller controller;

    /**
     * Keeps the controller as given; null is not checked here.
     */
    public BitmapCollector(Controller controller) {
        this.controller = controller;
    }
}
