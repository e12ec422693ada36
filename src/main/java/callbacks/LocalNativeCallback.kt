/*
 * The screens' native-ad callbacks, one kind per screen and role.
 * Load slot (5, 7, 9, 10, 15, 16, 19): a native ad is ready; the screen shows it unless one is
 * still on show. Show callback (8, 12, 13): once shown, the screen waits the configured interval
 * (message 6 on its handler); nothing shown clears the wait. App-open dismiss (17): the restart
 * screen finishes. Search (14): the music screen filters its audio list.
 */
package callbacks

import androidx.appcompat.widget.SearchView
import app.media.AdState
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.SkitsEpisodesActivity
import com.ralvanix.video.view.VideoAllWallerPaperActivity
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoMusicActivity
import com.ralvanix.video.view.VideoMusicActivity.Companion.searchAudio
import com.ralvanix.video.view.VideoPlayActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoReStartActivity
import com.ralvanix.video.view.VideoWallerPaperResultActivity

class LocalNativeCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    AdLoadListener, AdDismissListener, SearchView.OnQueryTextListener {

    override fun onLoaded() {
        when (kind) {
            5 -> (target as AudioListActivity).run { if (!adShowing) showLocalNative() }
            7 -> (target as SkitsEpisodesActivity).run { if (!adShowing) showLocalNative() }
            9 -> (target as VideoBrowserActivity).run { if (!isWaiting) showLocalNativeAd() }
            10 -> (target as VideoBrowserViewActivity).run { if (!adShowing) showNativeAd() }
            15 -> (target as VideoPlayActivity).run { if (!adShowing) showLocalNative() }
            16 -> (target as VideoPresetsActivity).run { if (!adShowing) showNativeAd() }
            19 -> (target as VideoWallerPaperResultActivity).run { if (!adShowing) showLocalNative() }
        }
    }

    override fun onFinish() {
        val delayMs = (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L
        when (kind) {
            8 -> (target as VideoAllWallerPaperActivity).run { isWaiting = true; handler.sendEmptyMessageDelayed(6, delayMs) }
            12 -> (target as VideoMainActivity).run { isWaiting = true; uiHandler.sendEmptyMessageDelayed(6, delayMs) }
            13 -> (target as VideoMainBottomActivity).run { isWaiting = true; handler.sendEmptyMessageDelayed(6, delayMs) }
            17 -> closeRestart()
        }
    }

    override fun onSkip() {
        when (kind) {
            8 -> (target as VideoAllWallerPaperActivity).isWaiting = false
            12 -> (target as VideoMainActivity).isWaiting = false
            13 -> (target as VideoMainBottomActivity).isWaiting = false
            17 -> closeRestart()
        }
    }

    private fun closeRestart() {
        AdState.localNativeLoading = false
        (target as VideoReStartActivity).finish()
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        (target as VideoMusicActivity).searchAudio(newText)
        return false
    }
}
