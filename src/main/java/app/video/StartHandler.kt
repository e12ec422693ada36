/*
 * Drives the start screen through messages on the given looper. Message 6 starts loading a native
 * ad and two interstitials, with callbacks tied to the activity. Message 7 moves on only once the
 * activity's mobileAdsInitializeCalled flag is set, and otherwise does nothing. Other message
 * codes are ignored.
 */
package app.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralvanix.video.view.VideoStartActivity
import ads.AdCallbacks
import adlisteners.AdLoadCallback

class StartHandler(private val activity: VideoStartActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            6 -> {
                AdCallbacks.loadNativeAd(StartNavigationCallback(activity))
                AdCallbacks.loadAdMobInterstitial(StartInterstitialListener(activity))
                AdCallbacks.loadThinkUpInterstitial(AdLoadCallback(8))
            }
            7 -> {
                if (activity.mobileAdsInitializeCalled.get()) {
                    activity.goNext()
                }
            }
        }
    }
}
