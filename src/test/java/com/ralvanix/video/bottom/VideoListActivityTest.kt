/*
 * Opens VideoListActivity on a two-video folder, which is sent as the video_model extra and also
 * stored in AdState.videoFolders. It then checks the shown list and the rename and delete actions
 * in each row's popup. popupEntry lays the RecyclerView out so its rows exist, clicks one,
 * requires the popup to be showing and clicks an entry under anchorView. The dialog that entry
 * opens is then reached through ShadowDialog.
 */
package com.ralvanix.video.bottom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {
    private lateinit var activity: VideoListActivity

    @Before
    fun open() {
        val folder = VideoFolderModel().apply {
            folderName = "Clips"
            folderPath = "/storage/Clips"
            isLocal = true
            videos = arrayListOf("a.mp4", "b.mp4").mapTo(ArrayList()) { name ->
                VideoFolderModel.VideoModel().apply { fileName = name; filePath = "/storage/Clips/$name" }
            }
        }
        // Stored here and sent in the intent; the delete test reads this shared list back to see
        // the removal.
        AdState.videoFolders = listOf(folder)
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoListActivity::class.java)
            .putExtra("video_model", folder)
        activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * File names in the adapter's current order, each item read as a VideoModel.
     */
    private fun names() = activity.videoAdapter!!.items!!.map { (it as VideoFolderModel.VideoModel).fileName }

    /** Taps row [index] and then the popup entry [entry]. */
    private fun popupEntry(index: Int, entry: Int) {
        val list = activity.videoRecycle
        // Without a measure and layout the RecyclerView has no row views, so getChildAt(index)
        // would find nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(index).performClick()
        idle()
        assertTrue(activity.popupWindow!!.isShowing)
        activity.anchorView!!.findViewById<View>(entry).performClick()
        idle()
    }

    @Test
    fun showsTheFolderVideos() {
        assertEquals("Clips", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(listOf("a.mp4", "b.mp4"), names())
        assertEquals(View.GONE, activity.emptyView.visibility)
    }

    @Test
    fun renameFromTheRowPopupRebindsTheList() {
        popupEntry(0, R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.reanme_edit).setText("holiday.mp4")
        dialog.findViewById<View>(R.id.save).performClick()
        idle()
        // Only the first row is renamed; the second keeps its place and name.
        assertEquals(listOf("holiday.mp4", "b.mp4"), names())
    }

    @Test
    fun deleteFromTheRowPopupRebindsTheList() {
        popupEntry(1, R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        idle()
        // Row 1 is b.mp4. After confirming, it is gone both from the adapter and from the folder
        // held in AdState.
        assertEquals(listOf("a.mp4"), names())
        assertEquals(listOf("a.mp4"), AdState.videoFolders!![0].videos!!.map { it.fileName })
    }
}
