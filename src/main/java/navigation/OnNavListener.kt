/*
 * The bottom-navigation listener of VideoMainBottomActivity: counts the tap, hides the video or
 * browser badge on its tab, and switches tabs through the tab's action, after an interstitial on
 * every other tap.
 */
package navigation

import actions.AudioTabAction
import actions.SkitsTabAction
import actions.TabAction
import actions.VideoTabAction
import actions.WallpaperTabAction
import android.view.MenuItem
import app.media.AdState
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.ralvanix.useful.video.R
import com.ralvanix.video.fragment.bottom.AllVideoFragment
import com.ralvanix.video.view.VideoMainBottomActivity
import kotlin.jvm.internal.Ref
import tasks.BrowserTabAction

class OnNavListener(
    private val kind: Int,
    private val activity: VideoMainBottomActivity,
    private val videoBadge: BadgeDrawable,
    private val browserBadge: BadgeDrawable
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        AdState.counter++
        val fragmentRef = Ref.ObjectRef<Any>()
        fragmentRef.element = AllVideoFragment()
        when (item.itemId) {
            R.id.all_skits_fragment ->
                switchTab(1914147957419544576L, SkitsTabAction(16, activity, fragmentRef))
            R.id.all_video_fragment -> {
                videoBadge.isVisible = false
                switchTab(1894294944276156416L, VideoTabAction(16, activity, fragmentRef))
            }
            R.id.all_browser_fragment -> {
                browserBadge.isVisible = false
                switchTab(1894297236445335552L, BrowserTabAction(15, activity, fragmentRef))
            }
            R.id.all_audio_fragment ->
                switchTab(1894299269679157248L, AudioTabAction(17, activity, fragmentRef))
            R.id.all_wall_fragment ->
                switchTab(1894308472047276032L, WallpaperTabAction(18, activity, fragmentRef))
        }
        return true
    }

    private fun switchTab(adId: Long, action: TabAction) {
        if (VideoMainBottomActivity.isCounterOdd()) {
            activity.showInterstitialAd(adId, true, action)
        } else {
            action.show()
        }
    }
}
