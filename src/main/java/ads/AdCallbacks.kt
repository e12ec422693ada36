/*
 * Listener slots of the ad loads: the current screen's native-ad listener, the start screen's
 * native listener, the interstitial listeners, and the native request a click is counted for.
 */
package ads

import callbacks.AdLoadListener

object AdCallbacks {
    var nativeCallback: AdLoadListener? = null
    var nativeLoadListener: AdLoadListener? = null
    var adMobCallback: AdLoadListener? = null
    var thinkUpCallback: AdLoadListener? = null
    var pendingRequest: Any? = null
    var lastAdId: Long? = null
}
