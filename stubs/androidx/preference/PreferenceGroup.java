// Stand-in for androidx.preference.PreferenceGroup: children, of which the first k0 show until expanded.
package androidx.preference;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();
    public int k0 = Integer.MAX_VALUE;
}
