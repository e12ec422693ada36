/*
 * UI-thread step posted once the Mobile Ads SDK is started (kind 24, VideoStartAdsInitCoroutine):
 * the start screen may now load its ads.
 */
package ads

import android.app.Activity
import com.ralvanix.video.view.VideoStartActivity

class MobileAdsStartedStep(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 24) VideoStartActivity.tryStartAd(activity as VideoStartActivity)
    }
}
