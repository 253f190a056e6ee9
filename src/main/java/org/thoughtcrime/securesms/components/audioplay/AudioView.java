/*
 * FrameLayout that stacks a SeekBar and a TextView, and passes the bar's changes to a kind-1
 * SeekBarChangeListener built on this view. progress holds the position in milliseconds, and
 * updateProgress renders it.
 */
package org.thoughtcrime.securesms.components.audioplay;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import app.ui.SeekBarChangeListener;
import playback.PlaybackProgress;

// Audio message view: a seek bar over the audio and its position text; releasing the bar seeks.
public class AudioView extends FrameLayout {
    public final PlaybackProgress playbackProgress;
    public final SeekBar seekBar;
    public final TextView timestamp;
    public Uri audio;
    public int progress;

    public AudioView(Context context, PlaybackProgress playbackProgress) {
        super(context);
        this.playbackProgress = playbackProgress;
        seekBar = new SeekBar(context);
        timestamp = new TextView(context);
        addView(seekBar);
        addView(timestamp);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
    }

    // Shows progress (milliseconds) as minutes:seconds.
    public void updateProgress() {
        // Integer division drops the milliseconds: 125400 ms gives 125 s, shown as 2:05.
        int seconds = progress / 1000;
        timestamp.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
