/*
 * Forwards seek bar events either to a SeekBarPreference (type 0) or to an audio view (any other
 * type), cast from the stored target. For the preference, the label follows a drag live and the
 * value is committed either continuously or when the drag ends. For the audio view, user drags
 * move its progress, and the player seeks when the drag ends.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import org.thoughtcrime.securesms.components.audioplay.AudioView;

import playback.PlaybackProgress;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Object target;

    public SeekBarChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // Only the label is updated for non-user changes and for drags on a preference
                // that does not update continuously. The shown value adds min, so progress 3 with
                // min 10 shows 13. Any other change is committed through syncValueInternal.
                if (!fromUser || (!seekBarPreference.updatesContinuously && seekBarPreference.trackingTouch)) {
                    int shownValue = progress + seekBarPreference.min;
                    TextView textView = seekBarPreference.seekBarValueTextView;
                    if (textView != null) {
                        textView.setText(String.valueOf(shownValue));
                        return;
                    }
                    return;
                }
                seekBarPreference.syncValueInternal(seekBar);
                return;
            default:
                // Only user-made changes move the audio view's progress.
                if (fromUser) {
                    AudioView audioView = (AudioView) this.target;
                    audioView.progress = progress;
                    audioView.updateProgress();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                ((SeekBarPreference) this.target).trackingTouch = true;
                break;
            default:
                ((AudioView) this.target).playbackProgress.tracking = true;
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                seekBarPreference.trackingTouch = false;
                // Commits only if the final position differs from the stored value. Progress 3
                // with min 10 against a stored 13 skips the sync.
                if (seekBar.getProgress() + seekBarPreference.min != seekBarPreference.seekBarValue) {
                    seekBarPreference.syncValueInternal(seekBar);
                }
                break;
            default:
                AudioView audioView = (AudioView) this.target;
                PlaybackProgress playbackProgress = audioView.playbackProgress;
                // The tracking flag is cleared before the seek check, so it resets even when no
                // seek happens.
                playbackProgress.tracking = false;
                long progress = seekBar.getProgress();
                // No seek happens when canSeekTo rejects the current audio. The progress is passed
                // to the player as a long.
                if (playbackProgress.canSeekTo(audioView.audio)) {
                    playbackProgress.player.seekTo(progress);
                }
                break;
        }
    }
}
