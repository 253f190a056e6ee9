// Stand-in for material MaterialButtonToggleGroup: C is its default style (none), c(i) whether child i is shown.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public static final int C = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public boolean c(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
