// Stand-in for material CheckableImageButton: v is checked, w checkable.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public boolean v;
    public boolean w = true;

    public CheckableImageButton(Context context) {
        super(context);
    }
}
