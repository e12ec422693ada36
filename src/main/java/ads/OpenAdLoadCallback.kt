/*
 * Handles the outcome of an AdMob app-open ad request for one server ad content. Like the
 * interstitial callback, it clears the content's occupied flag and reports "Matched" or
 * "Unmatched". Instead of a shared callback, it notifies the listener passed in for this request.
 */
package ads

import android.util.Log
import callbacks.AdLoadListener
import com.ralvanix.video.model.ServerAdConfig
import app.video.EventTracker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class OpenAdLoadCallback(content: ServerAdConfig.ServerAdContent, listener: AdLoadListener?) : AppOpenAd.AppOpenAdLoadCallback() {
    private var content: ServerAdConfig.ServerAdContent? = null
    private var listener: AdLoadListener? = null
    init {
        this.content = content
        this.listener = listener
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("AdRequestClass", "fetchOpenAd onAdFailedToLoad: " + loadAdError.message)
        content?.isOccupied = false
        listener?.onLoadFailed()
        val errorContent = loadAdError.message
        EventTracker.reportAdEvent(
            "Unmatched",
            content,
            errorContent,
            null
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d("AdRequestClass", "fetchOpenAd onAdLoaded: ")
        content?.isOccupied = false
        val openAdModel = AdRegistry.appOpenAdModel
        // The loaded ad and its load time in milliseconds replace whatever
        // AdRegistry.appOpenAdModel held before.
        openAdModel.openAd = ad
        openAdModel.openAdTime = Date().time
        EventTracker.reportAdEvent(
            "Matched",
            content,
            "",
            null
        )
        // The listener is told of success only after the ad is stored, so the ad can be read from
        // AdRegistry right away.
        listener?.onLoaded()
    }
}
