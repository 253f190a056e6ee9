package insets;

import android.view.View;

// Window insets calls on views.
public final class ViewSupport {
    // The view's own handling, bypassing any listener set on it.
    public static ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        // The platform returns the insets left over after the view took what it needed.
        return new ViewInsets(view.onApplyWindowInsets(insets.impl));
    }

    // The view's listener if it has one, else its own handling; a group also passes them to its children.
    public static ViewInsets dispatchApplyWindowInsets(View view, ViewInsets insets) {
        // Each call wraps the platform result in a new ViewInsets.
        return new ViewInsets(view.dispatchApplyWindowInsets(insets.impl));
    }
}
