// Stand-in for the material date picker fragment: B0 is its calendar view, F(id) a string.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

public class j {
    public final Context context;
    public final View B0;

    public j(Context context, View B0) {
        this.context = context;
        this.B0 = B0;
    }

    public String F(int id) {
        return context.getString(id);
    }
}
