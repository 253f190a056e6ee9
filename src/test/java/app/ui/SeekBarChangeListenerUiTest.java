/*
 * Drives SeekBarChangeListener in two modes chosen by its int: 0 for a SeekBarPreference, 1 for an
 * AudioView. For the preference, user drags only relabel until release commits min plus progress,
 * unless updatesContinuously commits on each change. For audio, drags show the time and release
 * seeks to the bar's progress only while the view's audio is the loaded one.
 */
package app.ui;

import static org.junit.Assert.*;

import android.net.Uri;
import android.widget.*;
import androidx.preference.SeekBarPreference;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.thoughtcrime.securesms.components.audioplay.AudioView;
import playback.*;

@RunWith(RobolectricTestRunner.class)
public class SeekBarChangeListenerUiTest {
    final android.content.Context c = RuntimeEnvironment.getApplication();
    final SeekBar bar = new SeekBar(c);

    @Test
    public void preferenceLabelsWhileDraggingAndCommitsOnRelease() {
        var p = new SeekBarPreference();
        p.min = p.seekBarValue = 10;
        p.seekBarValueTextView = new TextView(c);
        var l = new SeekBarChangeListener(p, 0);
        l.onStartTrackingTouch(bar);
        // The label shows min plus progress, 10 + 5 = 15.
        l.onProgressChanged(bar, 5, true);
        assertEquals("15", p.seekBarValueTextView.getText().toString());
        // The commit reads the bar's own progress, not the reported one, so the bar is set to 5
        // first.
        bar.setProgress(5);
        l.onStopTrackingTouch(bar);
        assertEquals(15, p.seekBarValue);
        p.updatesContinuously = true;
        bar.setProgress(7);
        l.onProgressChanged(bar, 7, true);
        assertEquals(17, p.seekBarValue);
    }

    @Test
    public void audioDragShowsPositionAndSeeksOnlyItsAudio() {
        List<Long> seeks = new ArrayList<>();
        var view = new AudioView(c, new PlaybackProgress(seeks::add));
        view.audio = view.playbackProgress.loaded = Uri.EMPTY;
        var l = new SeekBarChangeListener(view, 1);
        l.onStartTrackingTouch(bar);
        l.onProgressChanged(bar, 65000, true);
        l.onProgressChanged(bar, 1000, false);
        // 65000 ms shows as 1:05, and the later change with fromUser false does not overwrite it.
        assertEquals("1:05", view.timestamp.getText().toString());
        bar.setProgress(70);
        l.onStopTrackingTouch(bar);
        assertFalse(view.playbackProgress.tracking);
        view.audio = null;
        l.onStopTrackingTouch(bar);
        // The second release, made after the view dropped its audio, adds no seek, leaving only
        // the one to 70.
        assertEquals(List.of(70L), seeks);
    }
}
