// Stand-in for androidx.preference.SeekBarPreference: value f0, minimum g0, tracking touch j0, label l0, continuous updates o0.
package androidx.preference;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference {
    public int f0;
    public int g0;
    public boolean j0;
    public TextView l0;
    public boolean o0;

    // Commits the minimum plus the bar's progress as the value and shows it on the label.
    public void A(SeekBar seekBar) {
        int value = g0 + seekBar.getProgress();
        if (value != f0) {
            f0 = value;
            if (l0 != null) {
                l0.setText(String.valueOf(value));
            }
        }
    }
}
