package widget;

import android.content.Context;
import android.widget.FrameLayout;

// Content view shown inside a popup window.
public class PopupContentView extends FrameLayout {
    /**
     * Only a Context is taken; no attributes or style are applied.
     */
    public PopupContentView(Context context) {
        super(context);
    }
}
