// Stand-in for material MaterialButtonToggleGroup: DEF_STYLE_RES is its default style (none), isChildVisible(i) whether child i is shown.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public static final int DEF_STYLE_RES = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    public boolean isChildVisible(int index) {
        return getChildAt(index).getVisibility() != View.GONE;
    }
}
