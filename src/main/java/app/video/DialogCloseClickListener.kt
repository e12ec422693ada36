/*
 * Click listener that closes a dialog of the activity: kind 0 (the rename dialog's delete icon)
 * closes the rename dialog and every other kind (the delete dialog's cancel) the delete dialog.
 */
package app.video

import android.view.View
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity

class DialogCloseClickListener(
    private val activity: VideoBaseActivity, stringCallback: StringCallback,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.dismissRenameDialog()
            else -> activity.dismissDeleteDialog()
        }
    }
}
