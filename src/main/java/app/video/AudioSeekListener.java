/*
 * Turns seek bar moves into seeks on the activity's media player so the user can scrub through the
 * audio. The progress value is passed straight to seekTo, which takes milliseconds, so the bar's
 * range has to be set in the same unit as the track length.
 */
package app.video;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import com.ralvanix.video.view.AudioPlayListActivity;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayListActivity activity;

    public AudioSeekListener(AudioPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek. Progress that code sets, such as updates while the track
        // plays, is only logged, so the player is not sent back to where it already is.
        if (fromUser) {
            MediaPlayer mediaPlayer = this.activity.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(progress);
            }
        }
        Log.d("video_AudioPlayListActivity", "onProgressChanged: " + progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
