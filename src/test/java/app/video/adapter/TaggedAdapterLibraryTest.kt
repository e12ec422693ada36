/*
 * Exercises TaggedAdapter wrapping three kinds of object: a byte stream read as big-endian values,
 * a MatroskaReader whose current track takes integer element values, and a FileDownloadTask fed a
 * response. Each Matroska test sets the track fields it checks to -1 first, so any change made by
 * the adapter shows.
 */
package app.video.adapter

import com.bytedance.sdk.component.kg.fxn.ckl
import com.bytedance.sdk.component.kg.fxn.NetCall
import com.bytedance.sdk.component.kg.fxn.zu
import download.FileDownloadTask
import headers.EndOfDataException
import matroska.MatroskaReader
import matroska.MatroskaTrack
import media.MalformedMediaException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class TaggedAdapterLibraryTest {
    @Test
    fun headerReaderReadsBigEndianAndFailsAtTheEnd() {
        val reader = TaggedAdapter(ByteArrayInputStream(byteArrayOf(0x12, 0x34, 0x7F)), 0)
        // The high byte comes first: 0x12 and 0x34 give 0x1234, and the lone 0x7F comes back as a
        // Short.
        assertEquals(0x1234, reader.readUnsignedShort())
        assertEquals(0x7F.toShort(), reader.readUnsignedByte())
        // Reading past the third byte throws EndOfDataException.
        assertThrows(EndOfDataException::class.java) { reader.readUnsignedByte() }
    }

    @Test
    fun matroskaTrackElementsSwapRangeAndRejectUnsupportedVersions() {
        val reader = MatroskaReader().apply { currentTrack = MatroskaTrack().apply { colorRange = -1 } }
        val handler = TaggedAdapter(reader, 0)
        // Value 1 is stored as colorRange 2, the swap the test's name refers to; value 3 on
        // element 21432 gives stereoMode 1, and value 3 on element 17029 is refused.
        handler.handleLongElement(21945, 1)
        assertEquals(2, reader.currentTrack.colorRange)
        handler.handleLongElement(21432, 3)
        assertEquals(1, reader.currentTrack.stereoMode)
        assertThrows(MalformedMediaException::class.java) { handler.handleLongElement(17029, 3) }
    }

    @Test
    fun matroskaColourElementsSetTransferAndSpace() {
        val reader = MatroskaReader().apply { currentTrack = MatroskaTrack().apply { colorSpace = -1; colorTransfer = -1 } }
        val handler = TaggedAdapter(reader, 0)
        handler.handleLongElement(21946, 16)
        handler.handleLongElement(21947, 1)
        // Values 16 and 1 end up as transfer 6 and space 1.
        assertEquals(6, reader.currentTrack.colorTransfer)
        assertEquals(1, reader.currentTrack.colorSpace)
    }

    @Test
    fun aChunkThatCannotBeWrittenFailsTheDownload() {
        val target = File.createTempFile("download", ".bin").apply { deleteOnExit() }
        // Opened "r", so any write of the three-byte body throws IOException.
        val readOnly = RandomAccessFile(target, "r")
        val task = FileDownloadTask(target, readOnly, object : FileDownloadTask.Callback {
            override fun rmu() {}
            override fun xdg() {}
        })
        val body = object : ckl() {
            override fun fxn() = 3L
            override fun gff() = ByteArrayInputStream(byteArrayOf(1, 2, 3))
            override fun close() {}
        }
        TaggedAdapter(task, 0).fxn(NetCall(), object : zu() {
            override fun hm() = true
            override fun gff() = 200
            override fun rb(): String? = null
            override fun bh() = body
            override fun close() {}
        })
        readOnly.close()
        // The failed write leaves failureCode 30001 and the task not completed.
        assertEquals(30001, task.failureCode)
        assertFalse(task.completed)
    }
}
