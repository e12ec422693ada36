/*
 * The screens' main-thread Handler, one kind per screen. Message 6 is the native-ad refresh time:
 * the show callback set the screen's waiting flag and posted it after the configured interval, so
 * the flag is cleared and the screen shows its native ad again. The restart screen (kind 22) also
 * takes message 7, its timeout.
 */
package handlers

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.AudioPlayListActivity
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.SkitsEpisodesActivity
import com.ralvanix.video.view.VideoAllWallerPaperActivity
import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoMusicActivity
import com.ralvanix.video.view.VideoPlayActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoReStartActivity
import com.ralvanix.video.view.VideoSkitsActivity
import com.ralvanix.video.view.VideoWallerPaperResultActivity

class ScreenMessageHandler(@JvmField val target: Any, looper: Looper, @JvmField val kind: Int) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (kind == 22) {
            val activity = target as VideoReStartActivity
            // 6: the shortest splash time is over; a finish asked for before it runs now.
            // 7: the open ad took too long; finish whatever state the load is in.
            when (msg.what) {
                6 -> if (activity.finishRequested) activity.finishWithProgress()
                7 -> activity.finishWithProgress()
            }
            return
        }
        if (msg.what != 6) return
        when (kind) {
            7 -> (target as AudioListActivity).run { adShowing = false; showLocalNative() }
            8 -> (target as AudioPlayListActivity).proceed()
            9 -> (target as SkitsAllViewActivity).run { isWaiting = false; showLocalNative() }
            10 -> (target as SkitsEpisodesActivity).run { adShowing = false; showLocalNative() }
            11 -> (target as VideoAllWallerPaperActivity).run { isWaiting = false; proceed() }
            12 -> (target as VideoAudioPlayRecordActivity).run { isWaiting = false; loadAd() }
            13 -> (target as VideoBrowserActivity).run { isWaiting = false; showLocalNativeAd() }
            14 -> (target as VideoBrowserViewActivity).run { adShowing = false; showNativeAd() }
            16 -> (target as VideoMainActivity).run { isWaiting = false; showLocalNative() }
            17 -> (target as VideoMainBottomActivity).run { isWaiting = false; proceed() }
            18 -> (target as VideoMenuActivity).run { isWaiting = false; showLocalNative() }
            19 -> (target as VideoMusicActivity).run { isWaiting = false; showLocalNative() }
            20 -> (target as VideoPlayActivity).run { adShowing = false; showLocalNative() }
            21 -> (target as VideoPresetsActivity).run { adShowing = false; showNativeAd() }
            23 -> (target as VideoSkitsActivity).run { isWaiting = false; showLocalNative() }
            26 -> (target as VideoWallerPaperResultActivity).run { adShowing = false; showLocalNative() }
        }
    }
}
