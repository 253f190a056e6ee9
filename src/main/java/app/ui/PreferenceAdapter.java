/*
 * Keeps visible as the group's leading children, at most initialExpandedChildrenCount of them. The
 * constructor fills it once, and syncRunnable reruns sync later.
 */
package app.ui;

import android.os.Handler;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import java.util.ArrayList;
import java.util.List;
import sync.DeferredRunnable;

// Lists the visible preferences of a group; syncRunnable rebuilds the list on the handler.
public final class PreferenceAdapter {
    public final PreferenceGroup group;
    public final Handler handler;
    public final DeferredRunnable syncRunnable = new DeferredRunnable(this::sync);
    public final ArrayList<Preference> visible = new ArrayList<>();

    public PreferenceAdapter(PreferenceGroup group, Handler handler) {
        this.group = group;
        this.handler = handler;
        sync();
    }

    void sync() {
        List<Preference> all = group.children;
        visible.clear();
        // Clearing first keeps reruns from duplicating. The min caps the count: count 3 with 5
        // children keeps the first three, while count 10 with 2 keeps both.
        visible.addAll(all.subList(0, Math.min(group.initialExpandedChildrenCount, all.size())));
    }
}
