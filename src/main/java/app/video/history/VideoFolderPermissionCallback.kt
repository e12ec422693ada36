package app.video.history

import callback.PermissionResultCallback
import java.util.ArrayList

class VideoFolderPermissionCallback(private val fragment: VideoFolderFragment, private val action: Int) : PermissionResultCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedPermissions: ArrayList<*>, pendingPermissions: ArrayList<*>) {
        when (action) {
            // Videos load for either action, whether or not every permission was granted.
            0 -> if (allGranted) fragment.loadVideos() else fragment.loadVideos()
            else -> if (allGranted) fragment.loadVideos() else fragment.loadVideos()
        }
    }
}
