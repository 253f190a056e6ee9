package emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

// Watches an EditText and keeps the range of the last insertion, which emoji processing rescans.
public final class InputTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * -1 means no insertion has been seen yet.
     */
    public int start = -1;
    public int end = -1;

    public InputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Deletions and plain text in the layout editor leave the last range as it was.
        if (!editText.isInEditMode() && before <= count && text instanceof Spannable) {
            this.start = start;
            // end is exclusive, e.g. 3 characters inserted at 5 give 5 to 8.
            end = start + count;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
