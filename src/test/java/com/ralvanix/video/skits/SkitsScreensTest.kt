/*
 * Drives the skits screens against two albums placed in AdState.skits before each test and cleared
 * after it, and checks which screen each tap starts and what album or video that screen receives.
 * Grid taps lay a RecyclerView out at a fixed 1080×1920 so its view holders exist. Banner taps
 * bind a page by hand. Both then drain the main looper so posted click work runs. Started screens
 * are read from Robolectric's record of started activities; each read consumes the oldest entry,
 * so reads pair with taps in order.
 */
package com.ralvanix.video.skits

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerAllSkitsModel
import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.SkitsEpisodesActivity
import com.ralvanix.video.view.VideoBaseActivity
import com.ralvanix.video.view.VideoPlayActivity
import com.ralvanix.video.view.VideoSkitsActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.skits.VideoSkitsFragment

@RunWith(RobolectricTestRunner::class)
class SkitsScreensTest {

    private fun episode(name: String) = ServerAllSkitsModel.Episode().apply {
        csmrepaga = name; ewbqnhsb = "http://localhost/files/$name"
    }

    /**
     * The tests expect hot as the banner's single page and as position 0 of each grid. Its two
     * episodes give the episodes grid two items.
     */
    private val hot = ServerSkitsAlbumModel.Album().apply {
        rrjwhc = "Hot album"; dhwskwlx = 1; episodes = listOf(episode("e1.mp4"), episode("e2.mp4"))
    }
    /**
     * other sets no episodes, which is the case albumWithoutEpisodesShowsTheEmptyView relies on.
     * The tests expect it at grid position 1.
     */
    private val other = ServerSkitsAlbumModel.Album().apply { rrjwhc = "Other"; dhwskwlx = 2 }

    @Before
    fun albums() {
        // Set before any activity is built, so the screens find both albums when they set up.
        AdState.skits = listOf(hot, other)
    }

    @After
    fun reset() {
        // AdState is process-wide, so the list is cleared to keep it from reaching later tests.
        AdState.skits = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measuring and laying out at a fixed screen size makes the RecyclerView create holders for
     * its visible positions. Without this step, findViewHolderForAdapterPosition returns null and
     * the !! throws.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Binds the banner page of [position] and taps it, as the banner's pager would. */
    @Suppress("UNCHECKED_CAST")
    private fun Banner<*, *>.tap(position: Int) {
        // The unchecked cast lets the helper create and bind a holder whatever the banner's data
        // and holder types are.
        val adapter = adapter as BannerAdapter<Any?, RecyclerView.ViewHolder>
        // The page is created outside the banner's own pager, with a throwaway parent, using the
        // view type the adapter reports for that position.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        holder.itemView.performClick()
        idle()
    }

    /**
     * Asserts that the next recorded start is SkitsEpisodesActivity, then returns the rrjwhc of
     * the album in its "album_model" extra, or null when the extra is missing.
     */
    private fun Activity.openedAlbum(): String? {
        val started = shadowOf(this).nextStartedActivity
        assertEquals(SkitsEpisodesActivity::class.java.name, started.component!!.className)
        return (started.getSerializableExtra("album_model") as ServerSkitsAlbumModel.Album?)?.rrjwhc
    }

    @Test
    fun skitsHomeBannerGridAndMore() {
        val activity = Robolectric.buildActivity(VideoSkitsActivity::class.java).setup().get()
        idle()
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)
        // Two albums are set, but the banner reports one real page.
        assertEquals(1, banner.realCount)
        banner.tap(0)
        assertEquals("Hot album", activity.openedAlbum())
        val grid = activity.findViewById<RecyclerView>(R.id.main_skit_recycleView)
        assertEquals(2, grid.adapter!!.itemCount)
        // Position 1 of the grid maps to the second album, "Other".
        grid.tap(1)
        assertEquals("Other", activity.openedAlbum())
        // The more_hot_lat view opens the screen that lists all albums.
        activity.findViewById<View>(R.id.more_hot_lat).performClick()
        assertEquals(SkitsAllViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun allAlbumsGridOpensEpisodes() {
        val activity = Robolectric.buildActivity(SkitsAllViewActivity::class.java).setup().get()
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.skit_recycleView)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.tap(0)
        assertEquals("Hot album", activity.openedAlbum())
    }

    /**
     * Passes the album under the same "album_model" key that openedAlbum reads, then drains the
     * looper so posted setup work finishes before the test looks at the views.
     */
    private fun episodes(album: ServerSkitsAlbumModel.Album) =
        Robolectric.buildActivity(SkitsEpisodesActivity::class.java, Intent().putExtra("album_model", album)).setup().get()
            .also { idle() }

    private fun Activity.played(): String? {
        val started = shadowOf(this).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        // The cast is non-null, so a missing "video_model" extra throws here rather than returning
        // null.
        return (started.getSerializableExtra("video_model") as VideoFolderModel.VideoModel).filePath
    }

    @Test
    fun episodesShowNameGridAndPlay() {
        val activity = episodes(hot)
        assertEquals("Hot album", activity.findViewById<TextView>(R.id.title_text).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.skit_episodes_recycleView)
        assertEquals(2, grid.adapter!!.itemCount)
        // Tapping the album image plays the first episode, e1.mp4. Tapping grid position 1 plays
        // e2.mp4.
        activity.findViewById<View>(R.id.skit_album_img_lat).performClick()
        idle()
        assertEquals("http://localhost/files/e1.mp4", activity.played())
        grid.tap(1)
        assertEquals("http://localhost/files/e2.mp4", activity.played())
    }

    @Test
    fun albumWithoutEpisodesShowsTheEmptyView() {
        val activity = episodes(other)
        // other has no episodes, so the empty view shows and the grid is hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.skit_episodes_recycleView).visibility)
    }

    @Test
    fun skitsTabOfTheHomeOpensAlbums() {
        val host = Robolectric.buildActivity(VideoBaseActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously to the host's content view, so its banner
        // and grid can be found through the host straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoSkitsFragment()).commitNow()
        idle()
        host.findViewById<Banner<*, *>>(R.id.banner).tap(0)
        assertEquals("Hot album", host.openedAlbum())
        host.findViewById<RecyclerView>(R.id.main_skit_recycleView).tap(1)
        assertEquals("Other", host.openedAlbum())
    }
}
