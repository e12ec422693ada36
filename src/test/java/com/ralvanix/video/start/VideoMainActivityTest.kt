/*
 * Checks the home screen. Each tile must start the screen it names, and the exclusion list in
 * AdState.videoConfig decides whether a non-cancelable dialog appears whose OK button finishes the
 * activity. A LocalServer runs for each test, and videoConfig is reset, so no exclusion list
 * applies unless a test calls excluding.
 */
package com.ralvanix.video.start

import android.os.Looper
import android.view.View
import app.media.AdState
import app.media.DeviceInfo
import app.video.adapter.TaggedAdapter
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoConfigModel
import com.ralvanix.video.view.VideoAllWallerPaperActivity
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoMusicActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoSkitsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class VideoMainActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        // Reset so an exclusion list set by an earlier test does not apply here.
        AdState.videoConfig = null
    }

    @After
    fun tearDown() = server.stop()

    private fun excluding(codes: String) {
        // Stores the codes as one comma-separated string in jjwpkuvaebpnv. The tests pass
        // lower-case codes.
        AdState.videoConfig = VideoConfigModel.Config().apply { jjwpkuvaebpnv = codes }
    }

    @Test
    fun eachTileOpensTheScreenItNames() {
        val activity = Robolectric.buildActivity(VideoMainActivity::class.java).setup().get()
        // Maps each tile's view id to the activity class a click on it must start.
        val tiles = mapOf(
            R.id.video_menu to VideoMenuActivity::class.java,
            R.id.main_browser to VideoBrowserActivity::class.java,
            R.id.main_drama to VideoSkitsActivity::class.java,
            R.id.main_music to VideoMusicActivity::class.java,
            R.id.main_video to VideoPresetsActivity::class.java,
            R.id.main_waller_paper to VideoAllWallerPaperActivity::class.java,
        )
        for ((id, screen) in tiles) {
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The tile's resource entry name, such as "main_music", is the failure message, so a
            // wrong mapping names its tile.
            assertEquals(activity.resources.getResourceEntryName(id), screen.name,
                shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun excludedCountryGetsTheDialogWhoseOkClosesTheApp() {
        // Builds a list holding a dummy code and the device's own code in lower case. For example,
        // a device reporting "US" gives "XX,us".
        excluding("XX," + DeviceInfo.getCountryCode()!!.lowercase())
        val activity = Robolectric.buildActivity(VideoMainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog is not cancelable, so only its sure button dismisses it, and that button
        // finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.sure).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClosingScreenShowsNoDialog() {
        val activity = Robolectric.buildActivity(VideoMainActivity::class.java).setup().get()
        // The activity is finished before showUserDialog is called. The test expects no dialog for
        // a finishing activity.
        activity.finish()
        activity.showUserDialog(TaggedAdapter(activity, 9))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun otherCountryGetsNoDialog() {
        // Neither code is the device's country here, so the start shows no dialog and the activity
        // keeps running.
        excluding("XX,YY")
        val activity = Robolectric.buildActivity(VideoMainActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }
}
