/*
 * Handles taps on the skits screen. Action index 0 behaves like the back button; any other index
 * opens SkitsAllViewActivity and then shows an interstitial through showInterstitialAd, using the
 * same ad id MainTileClickListener shows for its skits entry.
 */
package app.video

import android.content.Intent
import android.view.View
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.VideoSkitsActivity

class SkitsClickListener(
    private val activity: VideoSkitsActivity,
    private val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                activity.startActivity(Intent(activity, SkitsAllViewActivity::class.java))
                activity.showInterstitialAd(
                    1914147957419544576L,
                    true,
                    null,
                )
            }
        }
    }

}
