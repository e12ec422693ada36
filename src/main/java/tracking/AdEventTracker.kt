/*
 * Counts each ad show and click per content id for the day, in the stores AdController reads:
 * prefs "v_a_d_s_name" (shows) and "v_a_d_c_name" (clicks), key today's yyyy-MM-dd, value a JSON
 * map of content id to count.
 */
package tracking

import android.content.Context
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvanix.video.admob.AdClickTimesTodayType
import com.ralvanix.video.admob.AdShowTimesTodayType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AdEventTracker {

    fun trackImpression(contentId: Long?) = add("v_a_d_s_name", AdShowTimesTodayType(), contentId)

    fun recordShow(contentId: Long?) = trackImpression(contentId)

    fun trackClick(contentId: Long?) = add("v_a_d_c_name", AdClickTimesTodayType(), contentId)

    fun trackClickedAd(contentId: Long?) = trackClick(contentId)

    private fun add(store: String, type: TypeToken<HashMap<Long, Int>>, contentId: Long?) {
        if (contentId == null) return
        val prefs = AppContextHolder.getContext().getSharedPreferences(store, Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val counts: HashMap<Long, Int> =
            prefs.getString(today, null)?.let { Gson().fromJson(it, type.type) } ?: HashMap()
        counts[contentId] = (counts[contentId] ?: 0) + 1
        prefs.edit().putString(today, Gson().toJson(counts)).apply()
    }
}
