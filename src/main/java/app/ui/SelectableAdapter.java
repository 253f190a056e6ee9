package app.ui;

import recycler.RecyclerAdapter;

// Recycler adapter that remembers the selected position (-1 for none).
public class SelectableAdapter extends RecyclerAdapter {
    public int selected = -1;

    public void select(int position) {
        // No range check; -1 clears the selection.
        selected = position;
    }
}
