/*
 * On click, dismisses the activity's dialog (action 0: the user dialog, else the delete dialog) and
 * then passes an empty string to the optional callback.
 */
package app.video

import android.view.View
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity

class DialogConfirmClickListener(
    private val activity: VideoBaseActivity,
    private val callback: StringCallback?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0) {
            activity.dismissUserDialog()
            callback?.onResult("")
        } else {
            activity.dismissDeleteDialog()
            callback?.onResult("")
        }
    }

}
