/*
 * Sends two progress updates for a 5,000,000,000-byte download through DispatchingCallback into a
 * DownloadTask and checks the stored percent and bytes and the one message posted for the length.
 */
package ads.bridge

import android.os.Handler
import android.os.Looper
import android.os.Message
import download.DownloadTask
import download.FileDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DispatchingCallbackProgressTest {
    @Test
    fun progressStoresThePercentAndPostsANewLengthOnce() {
        val posted = mutableListOf<Message>()
        val task = DownloadTask().apply {
            downloadProgress = DownloadTask.Progress()
            contentLength = -1
            // Copies each message, since the looper recycles the original after dispatch.
            internalHandler = Handler(Looper.getMainLooper()) { posted += Message.obtain(it); true }
        }
        val callback = DispatchingCallback(FileDownloader().apply { progressListener = task }, 0)
        callback.updateProgress(5_000_000_000L, 1_250_000_000L)
        // 1,250,000,000 then 2,500,000,000 of 5,000,000,000 give 25% then 50%; the task keeps the
        // last, and with contentLength at -1 only the first update posts the length.
        callback.updateProgress(5_000_000_000L, 2_500_000_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50.0f, task.downloadProgress.percentDownloaded)
        assertEquals(2_500_000_000L, task.downloadProgress.bytesDownloaded)
        assertEquals(1, posted.size)
        assertEquals(10, posted[0].what)
        // The length is split over the two int args: 5,000,000,000 is arg1 1 and arg2 705,032,704,
        // and masking arg2 stops sign extension when it is rebuilt.
        assertEquals(5_000_000_000L, (posted[0].arg1.toLong() shl 32) or (posted[0].arg2.toLong() and 0xFFFFFFFFL))
    }
}
