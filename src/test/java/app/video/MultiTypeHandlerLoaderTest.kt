/*
 * Tests MultiTypeHandler as a composite SequenceableLoader over two Child loaders that each load
 * once and then report Long.MIN_VALUE as their next position.
 */
package app.video

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import playback.SequenceableLoader

class MultiTypeHandlerLoaderTest {
    private class Child(var next: Long, val buffered: Long) : SequenceableLoader {
        val loadedAt = mutableListOf<Long>()
        override fun continueLoading(positionUs: Long): Boolean {
            if (next == Long.MIN_VALUE) return false
            loadedAt += positionUs
            next = Long.MIN_VALUE
            return true
        }
        override fun getBufferedPositionUs() = buffered
        override fun getNextLoadPositionUs() = next
        override fun isLoading() = false
        override fun reevaluateBuffer(positionUs: Long) {}
    }

    @Test
    fun compositeLoaderLoadsTheEarliestChildrenAndReportsTheMinimum() {
        val early = Child(100, 5_000_000)
        // A buffered position of Long.MIN_VALUE is left out of the minimum, so the composite
        // reports 5,000,000.
        val late = Child(300, Long.MIN_VALUE)
        val composite = MultiTypeHandler(arrayOf<SequenceableLoader>(early, late), 0)
        assertEquals(100L, composite.nextLoadPositionUs)
        assertEquals(5_000_000L, composite.bufferedPositionUs)
        // Both children get 200, though late's next position is 300; after both load, every child
        // reports Long.MIN_VALUE and so does the composite.
        assertTrue(composite.continueLoading(200))
        assertEquals(listOf(200L), early.loadedAt)
        assertEquals(listOf(200L), late.loadedAt)
        assertEquals(Long.MIN_VALUE, composite.nextLoadPositionUs)
    }
}
