/*
 * Listener of one ThinkUp interstitial while it is shown (kind 25, from
 * VideoBaseActivity.showInterstitialAd): once shown, the cached ad is used up; on close, or when
 * its video fails, the caller goes on through onFinish.
 */
package ads

import callbacks.AdDismissListener
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.interstitial.api.TUInterstitial
import com.thinkup.interstitial.api.TUInterstitialListener

class TpInterstitialShowListener(
    private val kind: Int,
    private val adId: Long?,
    private val ad: TUInterstitial,
    private val listener: AdDismissListener?,
) : TUInterstitialListener {
    override fun onInterstitialAdShow(adInfo: TUAdInfo?) {
        AdRegistry.insertTpAdModel.apply {
            tpInsertAd = null
            tpInsertAdTime = 0
        }
    }

    override fun onInterstitialAdClose(adInfo: TUAdInfo?) {
        listener?.onFinish()
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
        listener?.onFinish()
    }

    override fun onInterstitialAdLoaded() {}
    override fun onInterstitialAdLoadFail(adError: AdError?) {}
    override fun onInterstitialAdClicked(adInfo: TUAdInfo?) {}
    override fun onInterstitialAdVideoStart(adInfo: TUAdInfo?) {}
    override fun onInterstitialAdVideoEnd(adInfo: TUAdInfo?) {}
}
