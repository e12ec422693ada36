/*
 * Sends a screen to the background and brings it back, then checks the return screen that this
 * opens. That screen must show the open ad once, then finish without starting another screen, and
 * the original screen must stay alive.
 */
package com.ralvanix.video.start

import ads.AdTestSupport
import android.os.Looper
import app.media.AdState
import com.ralvanix.video.admob.AdShowTimesTodayType
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoReStartActivity
import com.ralvanix.video.view.VideoStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The app's Application (MyGlobalApplication) registers ActivityLifecycleTracker, which opens the
// return screen when the app comes back from the background.
@RunWith(RobolectricTestRunner::class)
class VideoReStartActivityTest {

    @Test
    fun aReturnFromTheBackgroundShowsTheAppOpenAdThenTheScreenLeft() {
        // Clears ad state and counters before the config and the ad entries are set.
        AdTestSupport.reset()
        AdState.videoConfig = AdTestSupport.config()
        // Registers an ad entry under START_OPEN_AD_ID, which is the id whose shows are counted
        // below.
        AdTestSupport.useAds(AdTestSupport.entry(VideoStartActivity.START_OPEN_AD_ID, "open"))
        val screen = Robolectric.buildActivity(VideoMenuActivity::class.java).setup()
        screen.pause().stop()
        // Drains background ad work while the screen is stopped, before it comes back.
        AdTestSupport.idle()
        screen.restart().resume()

        val next = shadowOf(screen.get()).nextStartedActivity
        assertEquals(VideoReStartActivity::class.java.name, next.component!!.className)
        // The order follows the system's order: the old screen pauses, the new screen sets up from
        // the recorded intent, and only then does the old screen stop.
        screen.pause()
        val restart = Robolectric.buildActivity(VideoReStartActivity::class.java, next).setup()
        screen.stop()
        // Advances the main looper by 3 seconds so the ad can show and the return screen can
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // Exactly one show is recorded for the open ad id under today's counter in the
        // "v_a_d_s_name" store.
        assertEquals(1, AdTestSupport.count("v_a_d_s_name", AdShowTimesTodayType(), VideoStartActivity.START_OPEN_AD_ID))
        assertTrue(restart.get().isFinishing)
        assertNull(shadowOf(restart.get()).nextStartedActivity)
        assertFalse(screen.get().isFinishing)
    }
}
