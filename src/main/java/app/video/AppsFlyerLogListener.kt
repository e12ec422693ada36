/*
 * Listens for the result of an AppsFlyer request and only writes a debug log line. Every type
 * value, whether 0, 1 or any other, logs the same tag and message. onError ignores the error code
 * and message.
 */
package app.video

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerLogListener(private val type: Int) : AppsFlyerRequestListener {
    override fun onSuccess() {
        when (type) {
            0 -> {
                Log.d("video_VideoBaseActivity", "onSuccess: ")
            }
            1 -> {
                Log.d("video_VideoBaseActivity", "onSuccess: ")
            }
            else -> {
                Log.d("video_VideoBaseActivity", "onSuccess: ")
            }
        }
    }

    override fun onError(code: Int, message: String) {
        when (type) {
            0 -> {
                Log.d("video_VideoBaseActivity", "onError: ")
            }
            1 -> {
                Log.d("video_VideoBaseActivity", "onError: ")
            }
            else -> {
                Log.d("video_VideoBaseActivity", "onError: ")
            }
        }
    }
}
