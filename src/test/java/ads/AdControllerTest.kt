/*
 * Runs AdController.canShowAd against a LocalServer started for each test and an ad state that
 * AdTestSupport resets. The day allows 3 shows and 2 clicks in total, and the interstitial under
 * test allows 2 shows and 1 click; entry 7 is a second, native entry. Each refusing test pushes
 * exactly one input to its limit and leaves the others below theirs. Counts are recorded through
 * AdEventTracker's public calls, so they land in the same dated preference stores the controller
 * reads.
 */
package ads

import ads.AdTestSupport.config
import ads.AdTestSupport.entry
import app.media.AdState
import app.media.DeviceInfo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer
import tracking.AdEventTracker

// canShowAd as written, over the counters AdEventTracker keeps: each limit refuses once reached.
@RunWith(RobolectricTestRunner::class)
class AdControllerTest {
    private lateinit var server: LocalServer
    private val id = 1894308472047276032L

    @Before
    fun setUp() {
        server = LocalServer.start()
        AdTestSupport.reset()
        // Day totals of 3 shows and 2 clicks, above the entry's own limits of 2 and 1, so the
        // per-entry tests trip the entry limit before the day total.
        AdState.videoConfig = config(totalShows = 3, totalClicks = 2)
        AdTestSupport.useAds(entry(id, "interstitial", showLimit = 2, clickLimit = 1), entry(7L, "native"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun allowsUnderEveryLimit() {
        // One show is under both the entry's limit of 2 and the day's 3, so the call is allowed.
        AdEventTracker.recordShow(id)
        assertTrue(AdController.canShowAd(id))
    }

    @Test
    fun refusesABlockedCountry() {
        // Appending the device's own country to the blocked list refuses the ad with no counts
        // recorded at all.
        AdState.videoConfig = config(blocked = "zz," + DeviceInfo.getCountryCode())
        assertFalse(AdController.canShowAd(id))
    }

    @Test
    fun refusesAClosedEntry() {
        // The same id with status "1" is refused before any count is checked.
        AdTestSupport.useAds(entry(id, "interstitial", status = "1"))
        assertFalse(AdController.canShowAd(id))
    }

    @Test
    fun refusesPastTodaysTotalShows() {
        // Three shows of entry 7 reach the day total of 3 while id itself has none, so only the
        // total can refuse.
        repeat(3) { AdEventTracker.recordShow(7L) }
        assertFalse(AdController.canShowAd(id))
    }

    @Test
    fun refusesPastTodaysTotalClicks() {
        // Two clicks on entry 7 reach the day's 2 while id has no clicks of its own.
        repeat(2) { AdEventTracker.trackClick(7L) }
        assertFalse(AdController.canShowAd(id))
    }

    @Test
    fun refusesPastTheEntrysShows() {
        // Two shows of id reach its own limit of 2 but stay under the day's 3.
        repeat(2) { AdEventTracker.trackImpression(id) }
        assertFalse(AdController.canShowAd(id))
    }

    @Test
    fun refusesPastTheEntrysClicks() {
        // One click reaches the entry's limit of 1 while the day's click total of 2 is not
        // reached.
        AdEventTracker.trackClickedAd(id)
        assertFalse(AdController.canShowAd(id))
    }
}
