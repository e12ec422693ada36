/*
 * Click listener that routes taps to the activity: kind 0 calls onPrimaryClick and every other
 * kind calls onSecondaryClick, ignoring the clicked view.
 */
package app.video

import android.view.View
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity

class VideoBaseClickListener(
    private val activity: VideoBaseActivity, stringCallback: StringCallback,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onPrimaryClick()
            else -> activity.onSecondaryClick()
        }
    }
}
