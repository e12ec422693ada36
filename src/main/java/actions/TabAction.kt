/*
 * What a bottom-tab selection does once its interstitial is over, shown or not: the host takes
 * the tab's native-ad id, shows its native ad and puts a new tab fragment in place.
 */
package actions

import androidx.fragment.app.Fragment
import callbacks.AdDismissListener
import com.ralvanix.video.view.VideoMainBottomActivity
import kotlin.jvm.internal.Ref

class TabAction(
    private val activity: VideoMainBottomActivity,
    private val fragmentRef: Ref.ObjectRef<Any>,
    private val adPlacementId: Long,
    private val newFragment: () -> Fragment,
) : AdDismissListener {

    override fun onFinish() = openTab()

    override fun onSkip() = openTab()

    private fun openTab() {
        activity.adPlacementId = adPlacementId
        activity.showLocalNative()
        val fragment = newFragment()
        fragmentRef.element = fragment
        activity.showFragment(fragment)
    }
}
