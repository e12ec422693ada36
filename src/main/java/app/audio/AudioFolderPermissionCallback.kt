/*
 * Permission callback that reloads the owning folder fragment's folders after any permission
 * result.
 */
package app.audio

import com.permissionx.guolindev.callback.RequestCallback

/**
 * Reloads the folders of [owner] once a permission request has finished,
 * whether it was granted or not.
 */
class AudioFolderPermissionCallback(private val owner: AudioFolderFragment, private val tag: Int) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Every branch calls owner.loadFolders, so neither the tag, the grant flag nor the
        // permission lists change the outcome.
        when (tag) {
            0 -> {
                if (allGranted) owner.loadFolders() else owner.loadFolders()
            }
            else -> {
                if (allGranted) owner.loadFolders() else owner.loadFolders()
            }
        }
    }
}
