/*
 * Drives the video browser screens under Robolectric and checks what a user sees and which screen
 * each action starts. Each test builds a fresh VideoBrowserActivity and drains the main looper. It
 * then reads the shortcut grid after forcing a 1080x1920 layout, so the grid's rows exist. Text is
 * typed into the search EditText. Started activities are read back from the shadow's next started
 * intent, whose "browser_model" extra carries the link. The last test starts
 * VideoBrowserViewActivity directly with that extra and checks its WebView, refresh and back
 * controls.
 */
package com.ralvanix.video.browser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserScreensTest {

    /**
     * setup() runs create, start and resume. The extra idle drains anything those steps posted to
     * the main looper before a test reads the views.
     */
    private fun browser(): VideoBrowserActivity =
        Robolectric.buildActivity(VideoBrowserActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A RecyclerView binds view holders only after measure and layout. Without this pass
     * findViewHolderForAdapterPosition finds no holder, and the 1080x1920 size gives the grid room
     * for the rows the tests tap.
     */
    private fun VideoBrowserActivity.grid(): RecyclerView = findViewById<RecyclerView>(R.id.browser_recycle).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun VideoBrowserActivity.type(text: String) {
        // Setting the text is what the filtering reacts to. Idling afterwards lets any work it
        // posted finish before the grid is read.
        findViewById<EditText>(R.id.browser_edit).setText(text)
        idle()
    }

    @Test
    fun showsTheEightShortcuts() {
        assertEquals(8, browser().grid().adapter!!.itemCount)
    }

    @Test
    fun typingFiltersByNameIgnoringCase() {
        val activity = browser()
        // The upper-case "YOU" is expected to leave exactly one of the eight shortcuts, so
        // matching ignores case.
        activity.type("YOU")
        val grid = activity.grid()
        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, grid.visibility)
        // Clearing the text is expected to bring back all eight shortcuts.
        activity.type("")
        assertEquals(8, activity.grid().adapter!!.itemCount)
    }

    @Test
    fun noMatchShowsTheEmptyView() {
        val activity = browser()
        activity.type("no such site")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
        // With no match the grid is hidden with GONE, not just emptied.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.browser_recycle).visibility)
    }

    @Test
    fun tappingAShortcutOpensItsLink() {
        val activity = browser()
        // Position 7 is the last of the eight shortcuts, and the test expects it to carry the
        // YouTube home link.
        activity.grid().findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoBrowserViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.youtube.com/", (started.getSerializableExtra("browser_model") as BrowserModel).browserLink)
    }

    @Test
    fun startSearchOpensTheTypedLink() {
        val activity = browser()
        // Text that is not a shortcut name is passed on unchanged as the link when start_search is
        // tapped.
        activity.type("https://example.org/")
        activity.findViewById<View>(R.id.start_search).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoBrowserViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/", (started.getSerializableExtra("browser_model") as BrowserModel).browserLink)
    }

    @Test
    fun webViewLoadsTheLinkReloadsAndGoesBack() {
        // The link arrives as a serializable BrowserModel under the same "browser_model" key that
        // the browser screen puts it in.
        val intent = Intent().putExtra("browser_model", BrowserModel().apply { browserLink = "https://example.org/a" })
        val activity = Robolectric.buildActivity(VideoBrowserViewActivity::class.java, intent).setup().get()
        idle()
        assertEquals("https://example.org/a", activity.findViewById<EditText>(R.id.browser_edit).text.toString())
        val web = activity.findViewById<WebView>(R.id.browser_web_view)
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals("https://example.org/a", shadowOf(web).lastLoadedUrl)
        // Loading another page first means the refresh check proves that refresh loads the
        // intent's link again, not merely the last URL.
        web.loadUrl("about:blank")
        activity.findViewById<View>(R.id.refresh).performClick()
        assertEquals("https://example.org/a", shadowOf(web).lastLoadedUrl)
        // The title bar's back control is expected to finish the activity.
        activity.findViewById<View>(R.id.title_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
