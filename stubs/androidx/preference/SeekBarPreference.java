// Stand-in for androidx.preference.SeekBarPreference: the fields its seek bar listener reads, and syncValueInternal, which commits the bar's value.
package androidx.preference;

import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference {
    public int seekBarValue;
    public int min;
    public boolean trackingTouch;
    public TextView seekBarValueTextView;
    public boolean updatesContinuously;

    // Commits the minimum plus the bar's progress as the value and shows it on the label.
    public void syncValueInternal(SeekBar seekBar) {
        int value = min + seekBar.getProgress();
        // Commits with no listener veto; the library asks the change listener and resets the bar
        // on refusal.
        if (value != seekBarValue) {
            seekBarValue = value;
            if (seekBarValueTextView != null) {
                seekBarValueTextView.setText(String.valueOf(value));
            }
        }
    }
}
