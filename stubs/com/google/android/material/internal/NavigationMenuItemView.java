// Stand-in for material NavigationMenuItemView: P is whether the item is checkable.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuItemView extends LinearLayout {
    public boolean P;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
