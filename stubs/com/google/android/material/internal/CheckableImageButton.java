// Stand-in for material CheckableImageButton: whether it is checked and whether it is checkable.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    /**
     * Settable when not checkable, unlike the real setChecked.
     */
    public boolean checked;
    public boolean checkable = true;

    public CheckableImageButton(Context context) {
        super(context);
    }
}
