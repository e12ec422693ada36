/*
 * Turns the full-screen callbacks of one interstitial ad into tracking, reporting and shared-state
 * updates. Clicks and impressions look up the matching server ad content in AdState.adContents and
 * report it through EventTracker. Dismissal clears AdState.isShowingAd, and both dismissal
 * and a failed show notify the optional dismiss listener. An impression also clears the cached
 * insert ad, bumps a per-day count and attaches a paid-event listener.
 */
package app.video

import android.content.Context
import ads.AdCallbacks
import ads.ContentIdFilter
import ads.AdRegistry
import callbacks.AdDismissListener
import com.ralvanix.video.view.VideoBaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import appcontext.AppContextHolder
import events.AppEvent
import filters.QueryFilter
import app.media.AdState
import tracking.AdEventTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InterstitialAdListener(
    val adId: Long?,
    val interstitialAd: InterstitialAd,
    val activity: VideoBaseActivity,
    val dismissListener: AdDismissListener?,
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        AdEventTracker.trackClick(adId)
        // Takes any entry matching adId; content is null when adContents is null or nothing
        // matches, and the null is still reported.
        val content =
            AdState.adContents?.stream()
                ?.filter(QueryFilter(ContentIdFilter(adId), 6))
                ?.findAny()?.orElse(null)
        EventTracker.reportAdEvent("Click", content, "", null)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The showing flag is cleared only here, not when showing fails.
        AdState.isShowingAd = false
        dismissListener?.onFinish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        dismissListener?.onFinish()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val insertAdModel = AdRegistry.insertAdModel
        // The registry's cached insert ad and its time are reset as soon as an impression is
        // recorded.
        insertAdModel.insertAd = null
        insertAdModel.insertAdTime = 0L
        AdEventTracker.trackImpression(adId)
        // Daily impression counter, keyed by the current date
        val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("v_tp_a_d_s_name", Context.MODE_PRIVATE)
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis()))
        // A missing day key starts from 0 and is written as 1; a key already holding 2 is
        // rewritten to 3.
        val count = sharedPreferences.getInt(todayStr, 0)
        sharedPreferences.edit().putInt(todayStr, 1 + count).apply()
        val content =
            AdState.adContents?.stream()
                ?.filter(QueryFilter(ContentIdFilter(adId), 6))
                ?.findAny()?.orElse(null)
        EventTracker.reportAdEvent("Show", content, "", null)
        // The paid listener is attached only after an impression and carries adId and the
        // activity.
        interstitialAd
            .setOnPaidEventListener(AdRevenueListener(adId, activity, 1))
        AdCallbacks.post(AppEvent(25))
    }
}
