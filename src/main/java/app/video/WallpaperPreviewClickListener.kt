/*
 * Handles the wallpaper preview screen's buttons. Type 0 goes back, and any other type starts a
 * WallpaperDownloadCoroutine for the activity's current url on the shared AppScope.
 */
package app.video

import android.view.View
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import coroutine.AppScope
import kotlinx.coroutines.launch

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
                AppScope.scope.launch(block = WallpaperDownloadCoroutine(activity, activity.url))
            }
        }
    }
}
