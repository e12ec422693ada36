/*
 * Click handler for the folder screen's load view; in mode 0 and every other mode, a click calls
 * the owner's requestPermission.
 */
package app.audio

import android.view.View

class PermissionClickListener(
    private val owner: AudioFolderFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.requestPermission()
            }
            else -> {
                owner.requestPermission()
            }
        }
    }
}
