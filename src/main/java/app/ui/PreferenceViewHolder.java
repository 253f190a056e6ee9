/*
 * Holds a preference row's view and caches child views by id in a SparseArray, so repeated lookups
 * skip the tree search. The constructor fills the cache with the standard title, summary, icon and
 * icon frame, plus one more id. It also keeps the row's original background and title colours.
 */
package app.ui;

import recycler.RecyclerViewHolder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public final class PreferenceViewHolder extends RecyclerViewHolder {
    public boolean checked;
    public boolean enabled;
    public final Drawable background;
    public final SparseArray views;
    public ColorStateList titleColors;

    public PreferenceViewHolder(View view) {
        super(view);
        SparseArray sparseArray = new SparseArray(4);
        this.views = sparseArray;
        TextView textView = view.findViewById(android.R.id.title);
        sparseArray.put(android.R.id.title, textView);
        sparseArray.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        sparseArray.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        sparseArray.put(2131362227, view.findViewById(2131362227));
        sparseArray.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
        this.background = view.getBackground();
        // titleColors stays null when the layout has no title view.
        if (textView != null) {
            this.titleColors = textView.getTextColors();
        }
    }

    /**
     * Returns the cached view, or searches itemView and caches the result when found. Misses are
     * not cached, so a missing id, including a pre-filled id whose view was absent, is searched
     * again on every call.
     */
    public final View findViewByIdCached(int id) {
        SparseArray sparseArray = this.views;
        View view = (View) sparseArray.get(id);
        if (view != null) {
            return view;
        }
        View foundView = this.itemView.findViewById(id);
        if (foundView != null) {
            sparseArray.put(id, foundView);
        }
        return foundView;
    }
}
