/*
 * Click listener that makes its owner fragment request video permission, whatever the mode value.
 */
package app.video.history

import android.view.View

class ReloadClickListener(
    private val owner: VideoFolderFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.requestVideoPermission()
            else -> owner.requestVideoPermission()
        }
    }
}
