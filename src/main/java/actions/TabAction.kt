/*
 * The bottom-navigation tab switches of VideoMainBottomActivity, run after the interstitial that
 * every other tap shows (or at once): set the tab's native-ad placement and show the ad again,
 * then put a new tab fragment in the shared reference and show it.
 */
package actions

import androidx.fragment.app.Fragment
import callbacks.AdDismissListener
import com.ralvanix.video.fragment.bottom.AllAudioFragment
import com.ralvanix.video.fragment.bottom.AllVideoFragment
import com.ralvanix.video.fragment.bottom.AllWallPaperFragment
import com.ralvanix.video.view.VideoMainBottomActivity
import kotlin.jvm.internal.Ref
import video.skits.VideoSkitsFragment

abstract class TabAction(
    private val activity: VideoMainBottomActivity,
    private val fragmentRef: Ref.ObjectRef<Any>,
    private val placementId: Long
) : AdDismissListener {
    abstract fun newFragment(): Fragment

    fun show() {
        activity.adPlacementId = placementId
        activity.showLocalNative()
        val fragment = newFragment()
        fragmentRef.element = fragment
        activity.showFragment(fragment)
    }

    override fun onFinish() = show()

    override fun onSkip() = show()
}

class SkitsTabAction(kind: Int, activity: VideoMainBottomActivity, ref: Ref.ObjectRef<Any>) :
    TabAction(activity, ref, 1914148343283716096L) {
    override fun newFragment(): Fragment = VideoSkitsFragment()
}

class VideoTabAction(kind: Int, activity: VideoMainBottomActivity, ref: Ref.ObjectRef<Any>) :
    TabAction(activity, ref, 1894294234123735040L) {
    override fun newFragment(): Fragment = AllVideoFragment()
}

class AudioTabAction(kind: Int, activity: VideoMainBottomActivity, ref: Ref.ObjectRef<Any>) :
    TabAction(activity, ref, 1894298953266630656L) {
    override fun newFragment(): Fragment = AllAudioFragment()
}

/** The wallpaper tab, with the wallpaper screen's native placement. */
class WallpaperTabAction(kind: Int, activity: VideoMainBottomActivity, ref: Ref.ObjectRef<Any>) :
    TabAction(activity, ref, 1894297447191547904L) {
    override fun newFragment(): Fragment = AllWallPaperFragment()
}
