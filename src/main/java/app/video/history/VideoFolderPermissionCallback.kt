/*
 * Handles the PermissionX result by calling loadVideos on the fragment; for either action code,
 * granted or denied, that same call runs.
 */
package app.video.history

import com.permissionx.guolindev.callback.RequestCallback
import java.util.ArrayList

class VideoFolderPermissionCallback(private val fragment: VideoFolderFragment, private val action: Int) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        when (action) {
            0 -> if (allGranted) fragment.loadVideos() else fragment.loadVideos()
            else -> if (allGranted) fragment.loadVideos() else fragment.loadVideos()
        }
    }
}
