/*
 * On click, dismisses the activity's dialog and then passes an empty string to the optional
 * callback; every action value takes the same steps.
 */
package app.video

import android.view.View
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity

class ActivityClickListener2(
    private val activity: VideoBaseActivity,
    private val callback: StringCallback?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0) {
            activity.dismissDialog()
            callback?.onResult("")
        } else {
            activity.dismissDialog()
            callback?.onResult("")
        }
    }

}
