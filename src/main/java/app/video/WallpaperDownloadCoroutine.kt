/*
 * Runs as a coroutine body that asks the system DownloadManager to fetch url into the public
 * Downloads folder under the activity's fileName. It then launches WallpaperPreviewCoroutine on
 * the main dispatcher in the activity's lifecycle scope. The save step runs both after a
 * successful enqueue and after any exception, so it always follows.
 */
package app.video

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperDownloadCoroutine(private val activity: VideoWallerPaperPreviewActivity, private val url: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url))
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                activity.fileName
            )
            manager.enqueue(request)
            // enqueue returns before the download finishes; this one-second pause comes before the
            // save step.
            delay(1000L)
            launchSave()
        } catch (e: Exception) {
            Log.e("videos_VideoWallerPaperPreview", "save failed", e)
            launchSave()
        }
    }

    private fun launchSave() {
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(Dispatchers.Main, block = WallpaperPreviewCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }

}
