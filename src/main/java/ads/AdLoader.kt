/*
 * Requests ads from the SDKs for the server's ad entries (AdState.adContents). An entry is taken by
 * its content id, or, with no id, the first free entry of the given format (its format
 * "interstitial", "native", "open" or "tp"); its adUnitId is the unit or placement id. The entry is
 * marked occupied until the load callback answers, and is not requested twice at once. With no
 * free entry the listener is told at once that the load failed.
 */
package ads

import ads.bridge.DispatchingCallback
import androidx.core.app.NotificationCompat
import app.media.AdState
import appcontext.AppContextHolder
import callbacks.AdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerAdConfig
import com.thinkup.interstitial.api.TUInterstitial
import com.google.android.gms.ads.AdLoader as NativeLoader

object AdLoader {

    private fun take(id: Long?, format: String): ServerAdConfig.ServerAdContent? =
        AdState.adContents?.firstOrNull {
            !it.isOccupied && (if (id != null) it.contentId == id else it.format == format)
        }?.also { it.isOccupied = true }

    fun loadAppOpenAd(id: Long, listener: AdLoadListener?) {
        val content = take(id, "open") ?: return run { listener?.onLoadFailed() }
        AppOpenAd.load(AppContextHolder.getContext(), content.adUnitId.orEmpty(), AdRequest.Builder().build(),
            OpenAdLoadCallback(content, listener))
    }

    fun loadInterstitial() {
        val content = take(null, "interstitial") ?: return run { AdCallbacks.adMobCallback?.onLoadFailed() }
        InterstitialAd.load(AppContextHolder.getContext(), content.adUnitId.orEmpty(), AdRequest.Builder().build(),
            InsertAdLoadCallback(content))
    }

    fun loadThinkUp() {
        val content = take(null, "tp") ?: return run { AdCallbacks.thinkUpCallback?.onLoadFailed() }
        // The ThinkUp callbacks carry no entry: the entry is freed once the request is made.
        content.isOccupied = false
        TUInterstitial(AppContextHolder.getContext(), content.adUnitId.orEmpty()).apply {
            setAdListener(TpInterstitialListener(this))
            load()
        }
    }

    /** A native ad for the placement id, or for the first free native entry when id is null or unknown. */
    fun loadNative(id: Long?) {
        val content = (if (AdState.adContents?.any { it.contentId == id } == true) take(id, "native") else null)
            ?: take(null, "native")
            ?: return run {
                AdCallbacks.nativeLoadListener?.onLoadFailed()
                AdCallbacks.nativeCallback?.onLoadFailed()
            }
        NativeLoader.Builder(AppContextHolder.getContext(), content.adUnitId.orEmpty())
            .forNativeAd(DispatchingCallback(content, 0))
            .withAdListener(NativeAdListener(content))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Loads what the home screen may show next: a native ad and an interstitial, when none is held. */
    fun preload() {
        if (AdRegistry.getNativeAd(true) == null) AdCallbacks.loadNativeAd(null)
        if (AdRegistry.getInsertAd(true) == null) AdCallbacks.loadAdMobInterstitial(null)
    }

    fun contentText(): String = AppContextHolder.getContext().getString(R.string.a_notify_text)

    fun contentExtra(): NotificationCompat.Style = NotificationCompat.BigTextStyle().bigText(contentText())
}
