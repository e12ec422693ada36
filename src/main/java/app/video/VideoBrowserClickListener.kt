/*
 * Click listener for the browser screen that picks its action from the kind fixed at construction.
 */
package app.video

import android.view.View
import com.ralvanix.video.view.VideoBrowserViewActivity

class VideoBrowserClickListener(
    private val activity: VideoBrowserViewActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 goes back through onBackPressed; any other value, not just 1, reloads through
        // loadBrowserPage.
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                activity.loadBrowserPage()
            }
        }
    }
}
