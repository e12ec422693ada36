/*
 * Click listener of the screens' title and menu buttons, one kind per button. Back buttons (22,
 * 23, 29) go back; the menu buttons (11, 28) open the menu screen with its interstitial, as the
 * home screen's menu tile does; the browser tab's "Go" (5) opens the address typed in its field.
 */
package listener

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.audio.AudioFilesFragment
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.VideoBaseActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoMusicActivity
import filters.BrowserFragment

class ScreenButtonClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val fragment = target as BrowserFragment
                val activity = fragment.requireActivity() as VideoBaseActivity
                val model = BrowserModel().apply {
                    browserLink = (fragment.binding!!.first as EditText).text?.toString()
                }
                activity.startActivity(Intent(activity, VideoBrowserViewActivity::class.java).putExtra("browser_model", model))
                activity.showInterstitialAd(1894297236445335552L, true, null)
            }
            11 -> openMenu((target as AudioFilesFragment).requireActivity() as VideoBaseActivity)
            22 -> (target as AudioListActivity).onBackPressed()
            23 -> (target as SkitsAllViewActivity).onBackPressed()
            28 -> openMenu(target as VideoMainBottomActivity)
            29 -> (target as VideoMusicActivity).onBackPressed()
        }
    }

    private fun openMenu(activity: VideoBaseActivity) {
        activity.startActivity(Intent(activity, VideoMenuActivity::class.java))
        activity.showInterstitialAd(1894296680758513664L, true, null)
    }
}
