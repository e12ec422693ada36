/*
 * Maps one shared click listener onto several screens and dialogs by an integer type. Types 0 to 3
 * cast the target to a specific video activity and go back, type 4 calls onCancel on the dialog,
 * and any other value cancels an AppDialog. The type must match the target's real class, or the
 * cast throws ClassCastException.
 */
package app.video

import android.view.View
import com.ralvanix.video.view.VideoPlayActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoVersionActivity
import com.ralvanix.video.view.VideoWallerActivity
import com.facebook.login.DeviceAuthDialog
import dialog.AppDialog

class ActivityClickListener(private val target: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 ->  {
                val activity = target as VideoPlayActivity
                activity.onBackPressed()
            }
            1 -> {
                val activity = target as VideoPresetsActivity
                activity.onBackPressed()
            }
            2 -> {
                val activity = target as VideoVersionActivity
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as VideoWallerActivity
                activity.onBackPressed()
            }
            4 -> {
                val activity = target as DeviceAuthDialog
                activity.onCancel()
            }
            else -> {
                val activity = target as AppDialog
                activity.cancel()
            }
        }
    }
}
