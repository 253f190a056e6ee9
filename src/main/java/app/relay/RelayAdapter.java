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
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relays.size();
    }

    @Override
    public Object getItem(int i) {
        return relays.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        TextView row = view instanceof TextView ? (TextView) view : new TextView(parent.getContext());
        Object relay = relays.get(i);
        row.setText(relay.equals(mainRelay) ? relay + " (main)" : String.valueOf(relay));
        return row;
    }
}
