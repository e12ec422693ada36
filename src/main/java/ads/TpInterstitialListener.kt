/*
 * Listens to a ThinkUp interstitial that is handed in at construction. On load, it stores that
 * same object and the load time in AdRegistry.insertTpAdModel and notifies
 * AdCallbacks.thinkUpCallback. On failure, it logs the error and notifies the same callback.
 * Unlike the AdMob callbacks, it reports no ad event, and it ignores clicks, shows, closes and
 * video events.
 */
package ads

import android.util.Log
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.interstitial.api.TUInterstitial
import com.thinkup.interstitial.api.TUInterstitialListener
import java.util.Date

class TpInterstitialListener(ad: TUInterstitial) : TUInterstitialListener {
    private var interstitial: TUInterstitial? = null
    init {
        interstitial = ad
    }
    override fun onInterstitialAdLoaded() {
        val insertTpAdModel = AdRegistry.insertTpAdModel
        // The stored ad is the instance given to the constructor, since this callback carries no
        // ad argument.
        insertTpAdModel.tpInsertAd = interstitial
        insertTpAdModel.tpInsertAdTime = Date().time
        AdCallbacks.thinkUpCallback?.onLoaded()

    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
        Log.d("AdRequestClass", "initInsertAd onAdFailedToLoad: " + adError)
        AdCallbacks.thinkUpCallback?.onLoadFailed()

    }

    override fun onInterstitialAdClicked(adInfo: TUAdInfo?) {

    }

    override fun onInterstitialAdShow(adInfo: TUAdInfo?) {

    }

    override fun onInterstitialAdClose(adInfo: TUAdInfo?) {

    }

    override fun onInterstitialAdVideoStart(adInfo: TUAdInfo?) {

    }

    override fun onInterstitialAdVideoEnd(adInfo: TUAdInfo?) {

    }

    override fun onInterstitialAdVideoError(adError: AdError?) {

    }

}
