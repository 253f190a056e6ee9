package dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

// A spinning progress dialog with a message and an optional cancel button.
public final class SpinnerDialog extends ProgressDialog {
    public SpinnerDialog(Context context, int theme) {
        super(context, theme);
        // Indeterminate, so the spinner shows no progress amount.
        setIndeterminate(true);
    }

    public void setMessageText(String text) {
        setMessage(text);
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        // Uses the negative button slot; a later call replaces its text and listener.
        setButton(BUTTON_NEGATIVE, text, listener);
    }
}
