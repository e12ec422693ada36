package app.video.history

import callback.PermissionResultCallback
import java.util.ArrayList

class VideoPermissionCallback(private val fragment: VideoHistoryHost, private val action: Int) : PermissionResultCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedPermissions: ArrayList<*>, pendingPermissions: ArrayList<*>) {
        when (action) {
            // reloadVideos runs for any action, whether or not all permissions were granted.
            0 -> if (allGranted) fragment.reloadVideos() else fragment.reloadVideos()
            else -> if (allGranted) fragment.reloadVideos() else fragment.reloadVideos()
        }
    }
}
