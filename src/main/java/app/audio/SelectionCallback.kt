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
class SelectionCallback(private val owner: VideoFolderFragment, private val tag: Int) : RequestCallback {

    override fun onResult(reqPermission: Boolean, permission: List<String>, isPermit: List<String>) {
        // Every branch calls owner.loadFolders, so neither the tag, the grant flag nor the
        // permission lists change the outcome.
        when (tag) {
            0 -> {
                if (reqPermission) owner.loadFolders() else owner.loadFolders()
            }
            else -> {
                if (reqPermission) owner.loadFolders() else owner.loadFolders()
            }
        }
    }
}
