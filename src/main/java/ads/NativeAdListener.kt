/*
 * Listens to an AdMob native ad for one server ad content and handles clicks and load failures. A
 * click is recorded only while AdState.adClicked is false, and it is attributed to
 * AdCallbacks.lastAdId rather than to the content given here. A failure clears the content's
 * occupied flag, notifies both native load listeners and reports an "Unmatched" event.
 */
package ads

import android.util.Log
import app.media.AdState
import com.ralvanix.video.model.ServerAdConfig
import app.video.EventTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import tracking.AdEventTracker

class NativeAdListener(content: ServerAdConfig.ServerAdContent) : AdListener() {
    private var content: ServerAdConfig.ServerAdContent? = null
    init {
        this.content = content
    }

    override fun onAdClicked() {
        super.onAdClicked()
        val pendingRequest = AdCallbacks.pendingRequest
        // Clicks are ignored when AdCallbacks has no pending request.
        pendingRequest ?: return
        val contentId = AdCallbacks.lastAdId

        if (!AdState.adClicked) {
            // The flag is set before tracking, so repeated click callbacks report only one Click
            // until the flag is cleared.
            AdState.adClicked = true
            AdEventTracker.trackClickedAd(contentId)
            val currentContent = AdState.adContents?.firstOrNull { it.contentId == contentId }
            EventTracker.reportAdEvent(
                "Click",
                currentContent,
                "",
                null
            )
            if (contentId == 1894294234123735040L) {
                // Only this one content id changes AdState.clickStatus.
                AdState.clickStatus = 1
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("AdRequestClass", "fetchNativeAd onAdFailedToLoad: " + adError.message)
        content?.isOccupied = false

        AdCallbacks.nativeLoadListener?.onLoadFailed()
        AdCallbacks.nativeCallback?.onLoadFailed()

        val errorContent = adError.message
        EventTracker.reportAdEvent(
            "Unmatched",
            content,
            errorContent,
            null
        )
    }
}
