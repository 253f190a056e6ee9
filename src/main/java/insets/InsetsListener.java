package insets;

import android.view.View;

// Handles the window insets applied to a view in place of its own handling.
public interface InsetsListener {
    /**
     * Gets the view the insets were applied to; returns the insets to report for it.
     */
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
