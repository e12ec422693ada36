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
                (target as VideoPlayActivity).onBackPressed()
            }
            1 -> {
                (target as VideoPresetsActivity).onBackPressed()
            }
            2 -> {
                (target as VideoVersionActivity).onBackPressed()
            }
            3 -> {
                (target as VideoWallerActivity).onBackPressed()
            }
            4 -> {
                (target as DeviceAuthDialog).onCancel()
            }
            else -> {
                (target as AppDialog).cancel()
            }
        }
    }
}
