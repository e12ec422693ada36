/*
 * Checks StringUtils helpers on fixed inputs.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {
    @Test
    fun buildersAndArithmetic() {
        assertEquals("x5ms", StringUtils.appendLong(StringBuilder("x"), 5, "ms"))
        // Integer division first: 7 / 2 is 3, times 3 is 9, plus 1 is 10.
        assertEquals(10, StringUtils.divideMultiplyAdd(7, 2, 3, 1))
        assertEquals(-2, StringUtils.modulo(1, 2, 5, 4))
        assertEquals("DATA_DISK_CACHE", StringUtils.cacheTypeName(3))
        assertEquals(2 + 2 + 3 + 4, StringUtils.sumPlusWrapped(300, 2, 3, 4))
    }
}
