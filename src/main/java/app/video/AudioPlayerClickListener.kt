/*
 * Routes clicks on the audio player's controls by action code. Code 0 toggles play and pause,
 * codes 1 and 2 skip by 15 seconds, and code 3 toggles favorite. Any other value goes back. The
 * play and favorite buttons' selected state stands for the current state, and favorite changes are
 * mirrored in AdState.favoriteFileNames.
 */
package app.video

import android.view.View
import com.ralvanix.video.view.AudioPlayListActivity
import app.media.AdState

class AudioPlayerClickListener(private val activity: AudioPlayListActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A selected play button means playback is running, so the click pauses it.
                if (activity.binding.icPlayPause.isSelected) {
                    activity.pausePlayback()
                } else {
                    activity.startPlayback()
                }
            }

            // Skip back 15 seconds
            1 -> {
                // For example, a position of 40000 seeks to 25000; nothing happens when
                // mediaPlayer is null.
                activity.mediaPlayer?.seekTo((activity.mediaPlayer?.currentPosition ?: 15000) - 15000)
            }

            // Skip forward 15 seconds
            2 -> {
                // A position of 40000 seeks to 55000.
                activity.mediaPlayer?.seekTo(activity.mediaPlayer?.currentPosition?.plus(15000) ?: 15000)
            }

            3 -> {
                if (activity.binding.audioFavorites.isSelected) {
                    activity.binding.audioFavorites.isSelected = false
                    // The file name may be null and is removed or added as it stands.
                    AdState.favoriteFileNames.remove(
                        activity.audioModel?.fileName
                    )
                } else {
                    activity.binding.audioFavorites.isSelected = true
                    AdState.favoriteFileNames.add(
                        activity.audioModel?.fileName
                    )
                }
            }

            else -> {
                activity.onBackPressed()
            }
        }
    }

}
