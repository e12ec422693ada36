/*
 * Checks isProbablyUtf8. Text with tab and newline passes, and so does an empty buffer. Control
 * bytes and a cut-off sequence fail.
 */
package okhttp3.logging

import okio.Buffer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Utf8Test {
    @Test
    fun textIsUtf8AndBinaryIsNot() {
        assertTrue(Buffer().writeUtf8("héllo\tworld\n").isProbablyUtf8())
        assertTrue(Buffer().isProbablyUtf8())
        assertFalse(Buffer().write(byteArrayOf(0, 1, 2, 3)).isProbablyUtf8())
        // 0xE2 starts a three-byte UTF-8 sequence, but only one continuation byte follows.
        assertFalse(Buffer().write(byteArrayOf(0xE2.toByte(), 0x82.toByte())).isProbablyUtf8())
    }
}
