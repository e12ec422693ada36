/*
 * Load listener of the start screen's ThinkUp interstitial (kind 8): the start does not wait for
 * it, so its end is only logged.
 */
package adlisteners

import android.util.Log
import callbacks.AdLoadListener

class AdLoadCallback(private val kind: Int) : AdLoadListener {
    override fun onLoaded() {
        Log.d("video_AdLoadCallback", "loaded ($kind)")
    }

    override fun onLoadFailed() {
        Log.d("video_AdLoadCallback", "load failed ($kind)")
    }
}
