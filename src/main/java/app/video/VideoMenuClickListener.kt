/*
 * Handles clicks on the menu screen, choosing the action by the type fixed at construction. Type 0
 * goes back, 1 and 2 open the link screen with the privacy policy's or the terms' title and page
 * address, 3 opens the version screen and any other value opens the wallpaper screen.
 */
package app.video

import android.content.Intent
import android.view.View
import com.ralvanix.useful.video.R
import com.ralvanix.video.view.VideoLinkActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoVersionActivity
import com.ralvanix.video.view.VideoWallerActivity

class VideoMenuClickListener(private val activity: VideoMenuActivity, private val type: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val intent = Intent(activity, VideoLinkActivity::class.java)
                // The link screen is given its title and page through the pms_title and pms_url
                // extras.
                intent.putExtra("pms_title", activity.getString(R.string.privacy_policy))
                intent.putExtra("pms_url", "https://legal.example/privacyPolicy.html")
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, VideoLinkActivity::class.java)
                intent.putExtra("pms_title", activity.getString(R.string.terms))
                intent.putExtra("pms_url", "https://legal.example/termsOfService.html")
                activity.startActivity(intent)
            }
            3 -> {
                activity.startActivity(Intent(activity, VideoVersionActivity::class.java))
                // The version screen path shows its own ad id, separate from the wallpaper one.
                activity.showInterstitialAd(1894296680758513664L, true, null)
            }
            else -> {
                activity.startActivity(Intent(activity, VideoWallerActivity::class.java))
                // An ad with this id is requested only after the wallpaper screen is started.
                activity.showInterstitialAd(1894307518580527104L, true, null)
            }
        }
    }
}
