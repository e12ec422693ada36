/*
 * Handles taps on the main screen's menu entries. The index fixed at construction decides which
 * activity opens, and after starting it the handler shows an interstitial through
 * VideoMainActivity.showInterstitialAd with the ad id that belongs to that destination. The clicked view is
 * never read, so one listener instance always launches the same screen.
 */
package app.video

import android.content.Intent
import android.view.View
import com.ralvanix.video.view.VideoAllWallerPaperActivity
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoMusicActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoSkitsActivity

class MainTileClickListener(
    private val activity: VideoMainActivity,
    private val menuIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Indexes 0 to 4 open VideoMenuActivity, VideoBrowserActivity, VideoPresetsActivity,
        // VideoSkitsActivity and VideoAllWallerPaperActivity. Any other value, such as 5 or -1,
        // falls through to VideoMusicActivity, so no index goes unhandled.
        when (menuIndex) {
            0 -> {
                // The activity is started before the interstitial is shown, and every branch keeps
                // that order.
                activity.startActivity(Intent(activity, VideoMenuActivity::class.java))
                activity.showInterstitialAd(
                    1894296680758513664L,
                    true,
                    null,
                )
            }

            1 -> {
                activity.startActivity(Intent(activity, VideoBrowserActivity::class.java))
                activity.showInterstitialAd(
                    1894297236445335552L,
                    true,
                    null,
                )
            }

            2 -> {
                activity.startActivity(Intent(activity, VideoPresetsActivity::class.java))
                activity.showInterstitialAd(
                    1894294944276156416L,
                    true,
                    null,
                )
            }

            3 -> {
                // This is the same ad id that SkitsClickListener shows when it opens
                // SkitsAllViewActivity.
                activity.startActivity(Intent(activity, VideoSkitsActivity::class.java))
                activity.showInterstitialAd(
                    1914147957419544576L,
                    true,
                    null,
                )
            }

            4 -> {
                activity.startActivity(Intent(activity, VideoAllWallerPaperActivity::class.java))
                activity.showInterstitialAd(1894307518580527104L, true, null)
            }

            else -> {
                activity.startActivity(Intent(activity, VideoMusicActivity::class.java))
                activity.showInterstitialAd(
                    1894299269679157248L,
                    true,
                    null,
                )
            }
        }
    }

}
