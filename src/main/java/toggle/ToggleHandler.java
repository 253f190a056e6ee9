package toggle;

import android.view.View;

// Shows a view until dismissed; dismiss hides it and keeps the reason code.
public class ToggleHandler implements ToggleView {
    public final View view;
    /**
     * -1 until dismiss is called; GONE then also frees the view's layout space.
     */
    public int reason = -1;

    public ToggleHandler(View view) {
        this.view = view;
    }

    public void dismiss(int reason) {
        this.reason = reason;
        view.setVisibility(View.GONE);
    }
}
