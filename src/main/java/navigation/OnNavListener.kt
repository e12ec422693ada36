/*
 * The bottom navigation's item listener: the host activity and the video and browser tab badges
 * (host, videoBadge, browserBadge), handed with a selection to TaggedAdapter's tab switch.
 */
package navigation

import android.view.MenuItem
import app.video.adapter.TaggedAdapter
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationBarListenerHolder
import menu.MenuModel

class OnNavListener(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val videoBadge: Any?,
    @JvmField val browserBadge: Any?,
) : NavigationBarView.OnItemSelectedListener {

    // The tab switch answers as the navigation view's menu callback does: false means the
    // listener took the selection, so the item is shown selected.
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        !TaggedAdapter(NavigationBarListenerHolder(this), kind).onMenuItemSelected(MenuModel(), item)
}
