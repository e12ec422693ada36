/*
 * The native ad shown last (its preload request and placement id, in the AdCallbacks slots that a
 * native click is counted from) and the preload of the next one.
 */
package ads

object NativeAdPreloader {
    var latestPreloadAdRequest: Any?
        get() = AdCallbacks.pendingRequest
        set(value) { AdCallbacks.pendingRequest = value }

    var latestId: Long?
        get() = AdCallbacks.lastAdId
        set(value) { AdCallbacks.lastAdId = value }

    fun preloadNativeAd() {
        (latestPreloadAdRequest as? Runnable)?.run()
    }
}
