/*
 * The browser tab switch of VideoMainBottomActivity (see actions.TabAction).
 */
package tasks

import actions.TabAction
import androidx.fragment.app.Fragment
import com.ralvanix.video.fragment.bottom.AllBrowserFragment
import com.ralvanix.video.view.VideoMainBottomActivity
import kotlin.jvm.internal.Ref

class BrowserTabAction(kind: Int, activity: VideoMainBottomActivity, ref: Ref.ObjectRef<Any>) :
    TabAction(activity, ref, 1894297447191547904L) {
    override fun newFragment(): Fragment = AllBrowserFragment()
}
