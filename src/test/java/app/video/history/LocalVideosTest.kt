/*
 * Runs the local-video screens against HostMediaStore, a ContentProvider registered under the
 * MediaStore authority that answers every query with the rows a test adds, or throws
 * SecurityException once denied is set. Each test resets the video lists and played names in
 * AdState, the provider rows and the permission flag, grants the media permissions and builds a
 * VideoBaseActivity to host fragments. Tests write real temp files whose paths go into the rows,
 * show VideoFragment or VideoHistoryFragment, and poll until the adapter is set before reading its
 * items.
 */
package app.video.history

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.media.AdState
import app.media.AppState
import app.media.VideoUtils
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoBaseActivity
import com.ralvanix.video.view.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The host's MediaStore: the video rows a test puts in (display name, path); refused when denied. */
class HostMediaStore : ContentProvider() {
    companion object {
        /**
         * Held in the companion so a test can fill it before the provider instance exists; setUp
         * clears both fields.
         */
        val rows = ArrayList<Array<Any?>>()
        var denied = false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?,
                       sort: String?): Cursor =
        if (denied) throw SecurityException("no media access") else MatrixCursor(arrayOf(MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA)).apply {
            rows.forEach { addRow(it) }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalVideosTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var activity: VideoBaseActivity

    @Before
    fun setUp() {
        AdState.videos = null
        AdState.videoFolders = null
        AdState.playedFileNames.clear()
        AppState.permissionPending = true
        HostMediaStore.rows.clear()
        HostMediaStore.denied = false
        // Registered under MediaStore.AUTHORITY so resolver queries for MediaStore URIs reach
        // HostMediaStore.
        Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        // Both permissions are granted so the check passes whichever one the SDK level asks for.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(VideoBaseActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : androidx.fragment.app.Fragment> show(fragment: T): T {
        // commitNow adds the fragment at once; idle() then runs any main-looper work queued
        // meanwhile.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Waits for the MediaStore scan, which runs off the main thread. */
    private fun awaitList(fragment: VideoFragment) {
        // Up to 200 tries 20 ms apart; on timeout it returns quietly, leaving the next assertion
        // to fail.
        repeat(200) {
            idle()
            if (fragment.adapter != null) return
            Thread.sleep(20)
        }
    }

    private fun names(items: List<*>?) = items!!.map { (it as VideoFolderModel.VideoModel).fileName }

    @Test
    fun localVideosComeFromMediaStoreAfterThePermission() {
        val clips = tmp.newFolder("Clips")
        for (name in listOf("a.mp4", "b.mkv")) {
            // Each file is written so its path exists; the folder is expected to take the parent
            // directory's name, "Clips".
            val file = java.io.File(clips, name).apply { writeText("x") }
            HostMediaStore.rows.add(arrayOf(name, file.absolutePath))
        }
        val fragment = show(VideoFragment())
        awaitList(fragment)
        assertEquals(listOf("a.mp4", "b.mkv"), names(fragment.adapter!!.items))
        val folder = AdState.videoFolders!!.single { it.isLocal }
        assertEquals("Clips", folder.folderName)
    }

    @Test
    fun noLocalVideosShowTheEmptyViewWhoseTapScansAgain() {
        // With the flag false and no rows, the empty view shows; a row added afterwards appears
        // only after tapping latLoadVideo.
        AppState.permissionPending = false
        val fragment = show(VideoFragment())
        assertEquals(android.view.View.VISIBLE, fragment.binding!!.emptyView.visibility)
        val file = java.io.File(tmp.newFolder("Later"), "c.mp4").apply { writeText("x") }
        HostMediaStore.rows.add(arrayOf("c.mp4", file.absolutePath))
        fragment.binding!!.latLoadVideo.performClick()
        awaitList(fragment)
        assertEquals(listOf("c.mp4"), names(fragment.adapter!!.items))
    }

    @Test
    fun aPlayedVideoAppearsInTheHistory() {
        val clips = tmp.newFolder("Clips")
        for (name in listOf("a.mp4", "b.mp4")) {
            val file = java.io.File(clips, name).apply { writeText("x") }
            HostMediaStore.rows.add(arrayOf(name, file.absolutePath))
        }
        val fragment = show(VideoFragment())
        awaitList(fragment)
        // The second item, b.mp4; only it is played, so the history holds it alone.
        val b = fragment.adapter!!.items!![1] as VideoFolderModel.VideoModel
        // The row menu's Open plays the video (after the interstitial).
        fragment.adapter!!.listener!!.onItemVideoClick(b)
        idle()
        // The started intent is replayed into a real VideoPlayActivity, whose create is expected
        // to add the name to playedFileNames.
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        Robolectric.buildActivity(VideoPlayActivity::class.java, play).create()
        assertTrue(AdState.playedFileNames.contains("b.mp4"))

        val history = show(VideoHistoryFragment())
        assertEquals(listOf("b.mp4"), names(history.adapter!!.items))
    }

    @Test
    fun aRefusedMediaQueryKeepsTheServerFolder() {
        AdState.videos = listOf(ServerVideoModel.Video().apply { mawnhskekw = "clip.mp4"; xrnuytdxt = "http://host/clip.mp4" })
        // The denied query throws, yet getFolderList still returns the single "local" folder
        // holding the server video.
        HostMediaStore.denied = true
        val folders = VideoUtils.getFolderList()
        assertEquals(listOf("local"), folders.map { it.folderName })
        assertEquals(listOf("clip.mp4"), names(folders[0].videos))
    }
}
