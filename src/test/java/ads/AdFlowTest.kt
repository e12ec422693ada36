/*
 * Runs the interstitial path end to end: each test starts a LocalServer, clears stores and
 * registry slots with AdTestSupport.reset, installs a config and a two-entry ad list, loads
 * through AdCallbacks, drains the main looper with idle() and shows through a VideoBaseActivity.
 * Results are read from three places: a Recorder's call list, the daily counts in the preference
 * stores, and the signed reports the server received. Config and ad list go into AdState before
 * any load, and assertions on callbacks or counts come only after idle().
 */
package ads

import ads.AdTestSupport.Recorder
import ads.AdTestSupport.config
import ads.AdTestSupport.count
import ads.AdTestSupport.entry
import ads.AdTestSupport.idle
import ads.AdTestSupport.param
import ads.AdTestSupport.prefs
import ads.AdTestSupport.today
import app.media.AdState
import app.video.EventTracker
import app.video.InterstitialAdListener
import com.ralvanix.video.admob.AdClickTimesTodayType
import com.ralvanix.video.admob.AdShowTimesTodayType
import com.ralvanix.video.view.VideoBaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

// Loading through the stand-ins, showing through VideoBaseActivity, the counters and the reports
// the local server takes.
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    private lateinit var server: LocalServer
    /**
     * Content id of the "interstitial" entry; entry 9 is the "tp" one, and every show and count
     * lookup here uses this id.
     */
    private val id = 1894308130081607680L

    @Before
    fun setUp() {
        server = LocalServer.start()
        AdTestSupport.reset()
        AdState.videoConfig = config()
        AdTestSupport.useAds(entry(id, "interstitial"), entry(9L, "tp"))
    }

    @After
    fun tearDown() = server.stop()

    private fun activity() = Robolectric.buildActivity(VideoBaseActivity::class.java).setup().get()

    /**
     * Waits up to five seconds for a signed report whose body holds the name inside
     * backslash-escaped quotes, so reported("Show") looks for \"Show\".
     */
    private fun reported(name: String) = AdTestSupport.waitFor {
        server.reports().any { it.signed && it.body.contains("\\\"$name\\\"") }
    }

    @Test
    fun aShownInterstitialAndItsClickAreCountedUnderToday() {
        val loads = Recorder()
        AdCallbacks.loadAdMobInterstitial(loads)
        idle()
        assertEquals(listOf("loaded"), loads.calls)
        // Takes the loaded ad from the registry so the click below can be fired on a listener
        // holding it.
        val ad = AdRegistry.getInsertAd(true)!!.insertAd!!
        val shown = Recorder()

        val activity = activity()
        activity.showInterstitialAd(id, false, shown)
        idle()

        assertEquals(listOf("finish"), shown.calls)
        assertEquals(1, count("v_a_d_s_name", AdShowTimesTodayType(), id))
        // The tp store keeps a plain int per day rather than a map by id, and the test expects the
        // interstitial's show to count there too.
        assertEquals(1, prefs("v_tp_a_d_s_name").getInt(today(), 0))
        InterstitialAdListener(id, ad, activity, null).onAdClicked()
        assertEquals(1, count("v_a_d_c_name", AdClickTimesTodayType(), id))
        assertTrue(reported("Matched"))
        assertTrue(reported("Show"))
        assertTrue(reported("Click"))
    }

    @Test
    fun thinkUpTakesOverAtTheDailyCount() {
        // With the limit at 2 and the tp store preset to 1, the first show (1 < 2) is expected to
        // use the interstitial and raise the count to 2; the second, at the limit, uses the tp ad,
        // which leaves its slot empty.
        AdState.videoConfig = config(params = listOf(param("cici_show_tp", "true"), param("cici_show_count", "2")))
        prefs("v_tp_a_d_s_name").edit().putInt(today(), 1).commit()
        AdCallbacks.loadAdMobInterstitial(null)
        AdCallbacks.loadThinkUpInterstitial(null)
        idle()
        val activity = activity()

        activity.showInterstitialAd(id, false, Recorder())
        idle()
        // Under the count the AdMob ad is shown (its impression makes the count 2).
        assertEquals(2, prefs("v_tp_a_d_s_name").getInt(today(), 0))
        assertNotNull(AdRegistry.getInsertTpAd(true))

        val shown = Recorder()
        activity.showInterstitialAd(id, false, shown)
        idle()
        assertEquals(listOf("finish"), shown.calls)
        assertNull(AdRegistry.getInsertTpAd(true))
        assertNotNull(AdRegistry.getInsertAd(true))
    }

    @Test
    fun thinkUpGoesOnThroughSkipWhilePausedAndKeepsTheAdForARefusedId() {
        AdState.videoConfig = config(params = listOf(param("cici_show_tp", "true"), param("cici_show_count", "0")))
        AdCallbacks.loadThinkUpInterstitial(null)
        idle()
        // Paused before the show, the call answers with "skip" at once, with no idle() needed.
        val controller = Robolectric.buildActivity(VideoBaseActivity::class.java).setup().pause()
        val paused = Recorder()
        controller.get().showInterstitialAd(id, false, paused)
        assertEquals(listOf("skip"), paused.calls)

        controller.resume()
        // Status "1" on the id's entry is the value AdStateTest shows canShowAd refusing; the show
        // still ends in "finish" and the tp ad stays loaded.
        AdTestSupport.useAds(entry(id, "interstitial", status = "1"), entry(9L, "tp"))
        val refused = Recorder()
        controller.get().showInterstitialAd(id, false, refused)
        idle()
        assertEquals(listOf("finish"), refused.calls)
        assertNotNull(AdRegistry.getInsertTpAd(true))
    }

    @Test
    fun aFailedLoadReportsUnmatchedAndFreesTheEntry() {
        // Makes the load fail; reset() clears the property again before the next test.
        System.setProperty("stubs.ads.fail", "true")
        val loads = Recorder()
        AdCallbacks.loadAdMobInterstitial(loads)
        // The first entry is expected to be occupied while the load is pending and released once
        // idle() delivers the failure.
        val content = AdState.adContents!![0]
        assertTrue(content.isOccupied)

        idle()

        assertFalse(content.isOccupied)
        assertEquals(listOf("failed"), loads.calls)
        assertTrue(reported("Unmatched"))
    }

    @Test
    fun aReportAnsweredWith200IsSentOnce() {
        EventTracker.reportAdEvent("Click", AdState.adContents!![0], "", null)
        assertTrue(reported("Click"))
        // The pause leaves time for a repeated send; a count of 1 shows the report went out once.
        Thread.sleep(500)
        assertEquals(1, server.reports().size)
    }
}
