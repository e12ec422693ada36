/*
 * Receives the outcome of an AdMob interstitial request made for one server ad content. Both
 * outcomes clear the content's occupied flag, report a "Matched" or "Unmatched" event through
 * EventTracker, and then notify the shared AdCallbacks.adMobCallback. A success also stores
 * the ad in AdRegistry.insertAdModel.
 */
package ads

import android.util.Log
import com.ralvanix.video.model.ServerAdConfig
import app.video.EventTracker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date

// 插屏广告请求回调
class InsertAdLoadCallback(content: ServerAdConfig.ServerAdContent) : InterstitialAdLoadCallback() {
    private var content: ServerAdConfig.ServerAdContent? = null
    init {
        this.content = content
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Log.d("AdRequestClass", "initInsertAd onAdFailedToLoad: " + adError.message)
        // Cleared before reporting, so the content is no longer marked occupied once this request
        // has failed.
        content?.isOccupied = false
        val errorContent = adError.message.toString()
        EventTracker.reportAdEvent(
            "Unmatched",
            content,
            errorContent,
            null
        )
        AdCallbacks.adMobCallback?.onLoadFailed()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        content?.isOccupied = false
        val insertAdModel = AdRegistry.insertAdModel
        insertAdModel.insertAd = ad
        // The load time in milliseconds is stored beside the ad, and each new load replaces the
        // previous ad and time.
        insertAdModel.insertAdTime = Date().time
        EventTracker.reportAdEvent(
            "Matched",
            content,
            "",
            null
        )
        AdCallbacks.adMobCallback?.onLoaded()
    }
}
