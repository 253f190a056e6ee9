// Stand-in for material MaterialDatePicker, a fragment: its calendar view, and getString(id) as on any fragment.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

public class MaterialDatePicker {
    public final Context context;
    public final View calendarView;

    public MaterialDatePicker(Context context, View calendarView) {
        this.context = context;
        this.calendarView = calendarView;
    }

    public String getString(int id) {
        return context.getString(id);
    }
}
