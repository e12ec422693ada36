/*
 * The channel of the app's local notification (VideoLocalWorkers): id ci_ci_ci, named after the
 * app. prepare() builds it once; channel() hands it out.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import appcontext.AppContextHolder
import com.ralvanix.useful.video.R

object NotificationChannelHelper {
    const val CHANNEL_ID = "ci_ci_ci"
    private var channel: NotificationChannel? = null

    @JvmStatic
    fun prepare() {
        if (channel == null) {
            channel = NotificationChannel(
                CHANNEL_ID,
                AppContextHolder.getContext().getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH,
            )
        }
    }

    @JvmStatic
    fun channel(): NotificationChannel {
        prepare()
        return channel!!
    }
}
