// Stand-ins for appcompat's MenuBuilder and MenuBuilder.Callback (renamed).
package menu

import android.view.MenuItem

class MenuModel

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuModel)
}
