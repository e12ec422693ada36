/*
 * Handles the wallpaper preview screen's buttons. Type 0 goes back, and any other type starts a
 * WallpaperDownloadCoroutine for the activity's current url through CoroutineLauncher on the
 * shared LaunchScope instance.
 */
package app.video

import android.view.View
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import tasks.CoroutineLauncher
import tasks.LaunchScope

class WallpaperPreviewClickListener(
    private val activity: VideoWallerPaperPreviewActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                CoroutineLauncher.launch(
                    LaunchScope.instance,
                    null,
                    null,
                    WallpaperDownloadCoroutine(activity, activity.url, null),
                    3
                )
            }
        }
    }
}
