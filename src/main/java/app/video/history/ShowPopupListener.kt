/*
 * The row listener of the local-video list (VideoFragment): a row tap shows the rename / delete
 * popup at the row, the row menu's Open plays the video after an interstitial, and a change made
 * from the row menu loads the list again.
 */
package app.video.history

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.ui.adapter.VideoClickListener
import app.ui.adapter.VideoPlayAction
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoBaseActivity

class ShowPopupListener(private val fragment: VideoFragment) : VideoClickListener {
    override fun onItemClick(view: View, videoModel: VideoFolderModel.VideoModel?) {
        val activity = fragment.activity as? VideoBaseActivity
        val menu = LayoutInflater.from(view.context).inflate(R.layout.video_lat_pop_view, null)
        val popup = PopupWindow(menu, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        fragment.popupWindow = popup
        menu.findViewById<View>(R.id.rename)
            .setOnClickListener(LocalVideoMenuClickListener(fragment, activity, videoModel, 0))
        menu.findViewById<View>(R.id.delete)
            .setOnClickListener(LocalVideoMenuClickListener(fragment, activity, videoModel, 1))
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        menu.measure(0, 0)
        popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - menu.measuredWidth, location[1])
    }

    override fun onItemVideoClick(videoModel: VideoFolderModel.VideoModel?) {
        val adapter = fragment.adapter ?: return
        (fragment.activity as? VideoBaseActivity)
            ?.showInterstitialAd(1894294944276156416L, true, VideoPlayAction(adapter, videoModel))
    }

    override fun initViewData() {
        fragment.loadVideos()
    }
}
