/*
 * Fills the server-side models that the ad tests place in AdState, and reads back the preference
 * stores the counters write. reset empties the three count stores, the four registry slots and the
 * failure property so no earlier test's state carries over; idle, waitFor and Recorder let a test
 * wait for main-looper or network work and see which listener callbacks fired.
 */
package ads

import android.content.Context
import android.os.Looper
import app.media.AdState
import appcontext.AppContextHolder
import callbacks.AdDismissListener
import callbacks.AdLoadListener
import com.google.gson.Gson
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.model.VideoConfigModel
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Server data as the config callbacks store it, and the counters' stores, for the ad tests.
object AdTestSupport {
    /**
     * Defaults give show and click limits of 5 and status "0"; the unit name is "unit-" plus the
     * id, so id 9 gets "unit-9".
     */
    fun entry(id: Long, format: String, showLimit: Int = 5, clickLimit: Int = 5, status: String = "0") =
        ServerAdConfig.ServerAdContent().apply {
            mtilccp = id
            wqdprft = format
            fztzjbkto = "unit-$id"
            hjxhjf = showLimit
            xmsxbeirgybc = clickLimit
            zlqlqhlkeai = status
        }

    fun param(key: String, value: String) =
        VideoConfigModel.VideoConfigModelParams().apply { dtwnbtlhlqhc = key; dvlvveixmfgjb = value }

    fun config(blocked: String = "zz", totalShows: Int = 10, totalClicks: Int = 10,
               params: List<VideoConfigModel.VideoConfigModelParams> = emptyList()) =
        VideoConfigModel.Config().apply {
            jjwpkuvaebpnv = blocked
            afrsxdlfn = totalShows
            lrtcnyr = totalClicks
            fzlkqxnuafro = params
        }

    /**
     * Day key for every store, formatted with Locale.US so the digits do not follow the device
     * locale.
     */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    fun prefs(name: String) = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Today's count of content id in a show or click store. */
    fun count(store: String, type: com.google.gson.reflect.TypeToken<HashMap<Long, Int>>, id: Long): Int? =
        prefs(store).getString(today(), null)?.let { Gson().fromJson<HashMap<Long, Int>>(it, type.type)[id] }

    fun reset() {
        // commit() writes synchronously, so the stores are empty before the test's first read.
        listOf("v_a_d_s_name", "v_a_d_c_name", "v_tp_a_d_s_name").forEach { prefs(it).edit().clear().commit() }
        AdRegistry.insertAdModel.insertAd = null
        AdRegistry.insertTpAdModel.tpInsertAd = null
        AdRegistry.nativeAdModel.nativeAd = null
        AdRegistry.appOpenAdModel.openAd = null
        System.clearProperty("stubs.ads.fail")
    }

    /**
     * Runs every task already due on the paused main looper.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls until cond holds (the reports go out on OkHttp's threads). */
    fun waitFor(cond: () -> Boolean): Boolean {
        // Polls every 20 ms for five seconds; the check after the loop lets a condition that turns
        // true at the deadline still pass.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /**
     * Records each callback in order, so a test can tell a single "finish" from a repeat or a mix.
     */
    class Recorder : AdLoadListener, AdDismissListener {
        val calls = ArrayList<String>()
        override fun onLoaded() { calls += "loaded" }
        override fun onLoadFailed() { calls += "failed" }
        override fun onFinish() { calls += "finish" }
        override fun onSkip() { calls += "skip" }
    }

    fun useAds(vararg entries: ServerAdConfig.ServerAdContent) {
        AdState.adContents = entries.toList()
    }
}
