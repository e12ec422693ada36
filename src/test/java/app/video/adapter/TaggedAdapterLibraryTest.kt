package app.video.adapter

import headers.EndOfDataException
import matroska.MatroskaReader
import matroska.MatroskaTrack
import media.MalformedMediaException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class TaggedAdapterLibraryTest {
    @Test
    fun headerReaderReadsBigEndianAndFailsAtTheEnd() {
        val reader = TaggedAdapter(ByteArrayInputStream(byteArrayOf(0x12, 0x34, 0x7F)), 0)
        assertEquals(0x1234, reader.readUnsignedShort())
        assertEquals(0x7F.toShort(), reader.readUnsignedByte())
        assertThrows(EndOfDataException::class.java) { reader.readUnsignedByte() }
    }

    @Test
    fun matroskaTrackElementsSwapRangeAndRejectUnsupportedVersions() {
        val reader = MatroskaReader().apply { currentTrack = MatroskaTrack().apply { colorRange = -1 } }
        val handler = TaggedAdapter(reader, 0)
        handler.handleLongElement(21945, 1)
        assertEquals(2, reader.currentTrack.colorRange)
        handler.handleLongElement(21432, 3)
        assertEquals(1, reader.currentTrack.stereoMode)
        assertThrows(MalformedMediaException::class.java) { handler.handleLongElement(17029, 3) }
    }
}
