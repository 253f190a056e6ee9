package sorting;

import java.util.Comparator;

import app.layer.Layer;

// Orders child layers; kind 2 sorts by layer index, keeping insertion order among equal ones.
public final class ChildOrder implements Comparator<Layer> {
    public final int kind;

    public ChildOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Layer a, Layer b) {
        // kind is not read; stable sorts keep equal indices in insertion order.
        return Integer.compare(a.index, b.index);
    }
}
