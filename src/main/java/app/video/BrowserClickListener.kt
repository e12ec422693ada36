/*
 * Handles the browser screen's buttons. Type 0 goes back, and any other type opens the browser
 * view screen with the typed text. The text is carried in a BrowserModel under the browser_model
 * extra, so the link is null if the field's text is null.
 */
package app.video

import android.content.Intent
import android.view.View
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoBrowserViewActivity

class BrowserClickListener(private val activity: VideoBrowserActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val intent = Intent(activity, VideoBrowserViewActivity::class.java)
                val model = BrowserModel().apply { browserLink = activity.binding.browserEdit.text?.toString() }
                intent.putExtra("browser_model", model)
                activity.startActivity(intent)
                activity.showInterstitialAd(1894297236445335552L, true, null)
            }
        }
    }
}
