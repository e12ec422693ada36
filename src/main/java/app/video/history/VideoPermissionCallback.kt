package app.video.history

import com.permissionx.guolindev.callback.RequestCallback
import java.util.ArrayList

class VideoPermissionCallback(private val fragment: VideoFragment, private val action: Int) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        when (action) {
            // loadVideos runs for any action, whether or not all permissions were granted.
            0 -> if (allGranted) fragment.loadVideos() else fragment.loadVideos()
            else -> if (allGranted) fragment.loadVideos() else fragment.loadVideos()
        }
    }
}
