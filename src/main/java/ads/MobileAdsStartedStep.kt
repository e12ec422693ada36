/*
 * UI-thread step posted once the Mobile Ads SDK is started (kind 24, VideoStartAdsInitCoroutine):
 * the start screen may now load its ads.
 */
package io.bidmachine

import android.app.Activity
import com.ralvanix.video.view.VideoStartActivity

class vvpcppvvpv_2(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 24) VideoStartActivity.tryStartAd(activity as VideoStartActivity)
    }
}
