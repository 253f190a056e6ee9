/*
 * Backs a list view with relays. The count, items and ids all follow positions in relays. getView
 * shows each relay as text and appends " (main)" to the one equal to mainRelay.
 */
package app.relay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// The relay list: one row per relay, the main one marked.
public final class RelayAdapter extends BaseAdapter {
    public List relays = new ArrayList();
    public String mainRelay;

    public void refresh() {
        // Call after changing relays or mainRelay so the list redraws.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relays.size();
    }

    @Override
    public Object getItem(int position) {
        return relays.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when relays are reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled row when it is a TextView, else makes a new one.
        TextView row = view instanceof TextView ? (TextView) view : new TextView(parent.getContext());
        Object relay = relays.get(position);
        row.setText(relay.equals(mainRelay) ? relay + " (main)" : String.valueOf(relay));
        return row;
    }
}
