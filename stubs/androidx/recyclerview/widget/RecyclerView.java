// Stand-in for androidx.recyclerview.widget.RecyclerView: holds its adapter; getChildViewHolderInt finds the holder of an item view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public class RecyclerView extends FrameLayout {
    public static final Map<View, RecyclerViewHolder> holders = new WeakHashMap<>();
    public RecyclerAdapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Uses a static map; the library reads the child's layout params.
     */
    public static RecyclerViewHolder getChildViewHolderInt(View child) {
        return holders.get(child);
    }
}
