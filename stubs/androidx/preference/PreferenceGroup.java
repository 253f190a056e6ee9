// Stand-in for androidx.preference.PreferenceGroup: children, of which the first initialExpandedChildrenCount show until expanded.
package androidx.preference;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();
    public int initialExpandedChildrenCount = Integer.MAX_VALUE;
}
