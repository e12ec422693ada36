/*
 * Listener slots of the ad loads: the current screen's native-ad listener, the start screen's
 * native listener, the interstitial listeners, and the native request a click is counted for. The
 * load calls store their listener in its slot, where the load callbacks find it.
 */
package ads

import android.os.Handler
import android.os.Looper
import callbacks.AdLoadListener

object AdCallbacks {
    var nativeCallback: AdLoadListener? = null
    var nativeLoadListener: AdLoadListener? = null
    var adMobCallback: AdLoadListener? = null
    var thinkUpCallback: AdLoadListener? = null
    var pendingRequest: Any? = null
    var lastAdId: Long? = null

    fun loadNativeAd(listener: AdLoadListener?) {
        nativeLoadListener = listener
        AdLoader.loadNative(null)
    }

    fun loadAdMobInterstitial(listener: AdLoadListener?) {
        adMobCallback = listener
        AdLoader.loadInterstitial()
    }

    fun loadThinkUpInterstitial(listener: AdLoadListener?) {
        thinkUpCallback = listener
        AdLoader.loadThinkUp()
    }

    /** Runs an ad event on the main thread. */
    fun post(event: Runnable) {
        Handler(Looper.getMainLooper()).post(event)
    }
}
