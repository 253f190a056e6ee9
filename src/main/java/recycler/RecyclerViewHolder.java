package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Holds one item view of a recycler view and its adapter position (-1 when unbound).
public class RecyclerViewHolder {
    public final View itemView;
    public int position = -1;

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
        // Registers itself under its view, so the holder can be found from the view.
        RecyclerView.holders.put(itemView, this);
    }

    public int getPosition() {
        return position;
    }
}
