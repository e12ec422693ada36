/*
 * Checks the menu screen's rows under Robolectric. Each tap is expected to start a particular
 * screen, which the test then builds from the captured intent and inspects. A LocalServer runs for
 * every test, and AdState.wallpaperList is reset to null first. The wallpaper screen therefore
 * starts with no list unless a test sets one. The link pages are checked through their title text
 * and the URL their WebView last loaded. The wallpaper screen is checked through its list, its
 * empty view and the preview it opens.
 */
package com.ralvanix.video.menu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.view.VideoLinkActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoVersionActivity
import com.ralvanix.video.view.VideoWallerActivity
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class VideoMenuActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // The server is started before each test and stopped in tearDown. Its url() provides the
        // wallpaper image paths.
        server = LocalServer.start()
        // wallpaperList is shared AdState, so it is cleared here to keep one test's list out of
        // the next.
        AdState.wallpaperList = null
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Opens a fresh menu, taps the row and drains the main looper so any posted start runs. It
     * then returns the intent of the activity that was started.
     */
    private fun tapRow(id: Int): Intent {
        val menu = Robolectric.buildActivity(VideoMenuActivity::class.java).setup().get()
        menu.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(menu).nextStartedActivity
    }

    /**
     * Reads the title bar text of any of these screens through the shared title_text id.
     */
    private fun title(activity: android.app.Activity) = activity.findViewById<TextView>(R.id.title_text).text.toString()

    @Test
    fun privacyRowOpensThePrivacyPage() {
        val intent = tapRow(R.id.privacy_lat)
        assertEquals(VideoLinkActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(VideoLinkActivity::class.java, intent).setup().get()
        assertEquals("Privacy Policy", title(page))
        // The page must load exactly the URL passed in the "pms_url" extra.
        assertEquals(intent.getStringExtra("pms_url"), shadowOf(page.findViewById<WebView>(R.id.link_web_view)).lastLoadedUrl)
        page.findViewById<View>(R.id.back_layout).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun termsRowOpensTheTermsPage() {
        val intent = tapRow(R.id.terms_lat)
        val page = Robolectric.buildActivity(VideoLinkActivity::class.java, intent).setup().get()
        assertEquals("Terms of Service", title(page))
        // Only the https scheme of the terms link is checked.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.link_web_view)).lastLoadedUrl.startsWith("https://"))
    }

    @Test
    fun versionRowShowsTheVersion() {
        val intent = tapRow(R.id.version_lat)
        assertEquals(VideoVersionActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(VideoVersionActivity::class.java, intent).setup().get()
        // The version line is compared as a whole string.
        assertEquals("Version 1.0.0", page.findViewById<TextView>(R.id.version_text).text.toString())
    }

    @Test
    fun wallpaperRowListsTheWallpapersAndATapOpensThePreview() {
        // Both entries point at the same served image, and only yhgphggeo is set on each. That is
        // enough for the list to show two rows.
        AdState.wallpaperList = List(2) { ServerVideoModel.Video().apply { yhgphggeo = "${server.url()}/files/wallpaper-1.png" } }
        val intent = tapRow(R.id.wall_paper_lat)
        assertEquals(VideoWallerActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(VideoWallerActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.wall_paper_recycle_view)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(2, list.adapter!!.itemCount)
        // Laying the list out at 720x1280 creates the first row's view holder so it can be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(VideoWallerPaperPreviewActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun wallpaperPageWithoutWallpapersShowsTheEmptyView() {
        // The screen is built without an intent, and wallpaperList is still null from setUp. It
        // must show its empty view and hide the list.
        val page = Robolectric.buildActivity(VideoWallerActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.wall_paper_recycle_view).visibility)
    }

    @Test
    fun backRowClosesTheMenu() {
        val menu = Robolectric.buildActivity(VideoMenuActivity::class.java).setup().get()
        // back_layout on the menu is expected to finish it.
        menu.findViewById<View>(R.id.back_layout).performClick()
        assertTrue(menu.isFinishing)
    }
}
