/*
 * Per-file flags of the row menus, kept in one preferences file per list (name) keyed by path.
 */
package app.ui.adapter

import android.content.Context
import appcontext.AppContextHolder

object SPHelpUtil {
    const val ISAudiosFavList = "ISAudiosFavList"
    const val ISmusicFavList = "ISmusicFavList"
    const val ISvideoFavList = "ISvideoFavList"

    private fun prefs(name: String) = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(name: String, key: String, defValue: Boolean): Boolean = prefs(name).getBoolean(key, defValue)

    fun setBoolean(name: String, key: String, value: Boolean) {
        prefs(name).edit().putBoolean(key, value).apply()
    }
}
