/*
 * Tap on a list item, one kind per list: an audio folder (3), a browser shortcut (5), a video
 * folder (10) or a wallpaper (11) opens its screen with the item; an audio (6) or a preset video
 * (7) plays after an interstitial; the skits "more hot" row (12) opens all skits after one.
 */
package listeners

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import app.ui.adapter.AudioListAdapter
import app.ui.adapter.AudioListPlayAction
import app.ui.adapter.VideoAdapter
import app.ui.adapter.PresetVideoPlayAction
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.VideoBaseActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import com.ralvanix.video.view.VideoListActivity
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import java.io.Serializable

/**
 * kind picks the branch, and owner and item are cast to what that branch expects. A kind without a
 * branch does nothing on click.
 */
class ItemClickListener(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val item: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The view's context may be a wrapper, so it is unwrapped to its Activity before any
        // branch starts a screen.
        val activity = hostActivity(v.context)
        when (kind) {
            3 -> open(activity, AudioListActivity::class.java, "audio_model")
            5 -> open(activity, VideoBrowserViewActivity::class.java, "browser_model")
            // The play action is handed to the interstitial call as its third argument together
            // with the adapter and audio; this listener does not start playback itself.
            6 -> (activity as VideoBaseActivity).showInterstitialAd(1894299269679157248L, false,
                AudioListPlayAction(owner as AudioListAdapter, item as AudioFolderModel.AudioModel?))
            7 -> {
                val preset = item as ServerVideoModel.Video?
                val video = VideoFolderModel.VideoModel().apply {
                    fileName = preset?.mawnhskekw
                    filePath = preset?.xrnuytdxt
                }
                (activity as VideoBaseActivity).showInterstitialAd(1894294944276156416L, false,
                    PresetVideoPlayAction(owner as VideoAdapter, video))
            }
            10 -> open(activity, VideoListActivity::class.java, "video_model")
            11 -> open(activity, VideoWallerPaperPreviewActivity::class.java, "wallpaper_model")
            12 -> {
                // The skits screen is started before the interstitial call, with true and no
                // follow-up action, unlike kinds 6 and 7.
                activity.startActivity(Intent(activity, SkitsAllViewActivity::class.java))
                (activity as VideoBaseActivity).showInterstitialAd(1914147957419544576L, true, null)
            }
        }
    }

    private fun open(activity: Activity, screen: Class<out Activity>, extra: String) {
        // item is sent as the extra under the given key, so for kinds 3, 5, 10 and 11 it must be
        // Serializable or null, or the cast throws.
        activity.startActivity(Intent(activity, screen).putExtra(extra, item as Serializable?))
    }

    private fun hostActivity(context: Context): Activity {
        var c = context
        // Follows baseContext down the wrapper chain until it reaches an Activity; a chain that
        // never reaches one ends in a ClassCastException.
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}
