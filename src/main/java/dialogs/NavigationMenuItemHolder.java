package dialogs;

import android.app.Dialog;
import android.content.Context;

// Dialog holding navigation items; accessibility may dismiss it (cancel) only while dismissable.
public class NavigationMenuItemHolder extends Dialog {
    /**
     * Starts true; set it false to stop accessibility dismissing the dialog.
     */
    public boolean dismissable = true;

    public NavigationMenuItemHolder(Context context) {
        super(context);
    }
}
