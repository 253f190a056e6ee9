package app.ui;

import accessibility.AccessibilityDelegateCompat;

import androidx.recyclerview.widget.RecyclerView;

// Accessibility delegate of a recycler view's items: the items' own delegate and their recycler view.
public final class RecyclerDelegate {
    public final RecyclerView recyclerView;
    /**
     * The items' own delegate, kept alongside their recycler view.
     */
    public final AccessibilityDelegateCompat delegate;

    public RecyclerDelegate(RecyclerView recyclerView, AccessibilityDelegateCompat delegate) {
        this.recyclerView = recyclerView;
        this.delegate = delegate;
    }
}
