/*
 * Handles the full-screen events of one app-open ad. Clicks and impressions are tracked under adId
 * and reported together with the matching entry from AdState.adContents. Dismissal and a failure to
 * show both end in the optional listener's onDismiss. A failure to show and an impression both
 * clear the stored ad and reset its time to zero in AdRegistry.appOpenAdModel.
 */
package app.video

import ads.ContentIdFilter
import ads.AdRegistry
import app.media.AdState
import com.ralvanix.video.view.VideoBaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import filters.QueryFilter
import callbacks.AdDismissListener
import tracking.AdEventTracker

class AppOpenAdShowCallback(
    val adId: Long?,
    val openAd: AppOpenAd,
    val activity: VideoBaseActivity,
    val listener: AdDismissListener?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AdEventTracker.trackClick(adId)
        // Picks any entry accepted by QueryFilter for adId. The result is null when contents is
        // null or nothing matches, and that null is still passed to reportAdEvent.
        val content = AdState.adContents?.stream()?.filter(QueryFilter(ContentIdFilter(adId), 6))?.findAny()?.orElse(null)
        EventTracker.reportAdEvent("Click", content, "", null)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onFinish()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        AdRegistry.appOpenAdModel.openAd = null
        AdRegistry.appOpenAdModel.openAdTime = 0L
        listener?.onFinish()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdRegistry.appOpenAdModel.openAd = null
        AdRegistry.appOpenAdModel.openAdTime = 0L
        AdEventTracker.trackImpression(adId)
        val content = AdState.adContents?.stream()?.filter(QueryFilter(ContentIdFilter(adId), 6))?.findAny()?.orElse(null)
        EventTracker.reportAdEvent("Show", content, "", null)
        // The paid-event listener is attached only after an impression has occurred.
        openAd.onPaidEventListener = AdRevenueListener(adId, activity, 2)
    }
}
