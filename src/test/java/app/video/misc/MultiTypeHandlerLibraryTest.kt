/*
 * Tests MultiTypeHandler in two roles. As a rope balancer, it takes an unbalanced chain of
 * ByteString nodes and leaves pieces on a stack whose sizes still add up to the whole. As a
 * constructor, it builds an EnumMap only when the generic type it is given names the key class.
 */
package app.video.misc

import bytestrings.ByteString
import bytestrings.RopeByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.EnumMap
import java.util.Stack
import java.util.concurrent.TimeUnit

class MultiTypeHandlerLibraryTest {
    /**
     * A sized ByteString with no bytes that always reports itself balanced, so only its size
     * matters to these checks.
     */
    private class Leaf(private val length: Int) : ByteString() {
        override fun size() = length
        override fun isBalanced() = true
    }

    @Test
    fun ropeBalancerKeepsStackLengthsGrowingAndTheTotal() {
        val handler = MultiTypeHandler(23)
        // Six one-byte leaves chained to depth 5: too short for that depth, so it is split.
        var chain: ByteString = Leaf(1)
        repeat(5) { chain = RopeByteString(chain, Leaf(1)) }
        assertTrue(!chain.isBalanced())
        handler.appendNode(chain)
        @Suppress("UNCHECKED_CAST")
        val stack = handler.target as Stack<ByteString>
        assertEquals(6, stack.sumOf { it.size() })
        assertTrue(stack.size > 1)
        // The sizes must strictly decrease from the bottom of the stack: each piece pushed is
        // shorter than the one below it.
        for (i in 1 until stack.size) assertTrue(stack[i - 1].size() > stack[i].size())
    }

    @Test
    fun enumMapConstructorNeedsAConcreteKeyClass() {
        // With @JvmField the property is a plain field, so reflection finds it and its generic
        // type, EnumMap<TimeUnit, String>, which names the key class.
        val field = Holder::class.java.getDeclaredField("map")
        assertTrue(MultiTypeHandler(field.genericType, 0).construct() is EnumMap<*, *>)
        // The raw EnumMap class carries no key type, so construction has nothing to build from and
        // throws.
        assertThrows(RuntimeException::class.java) { MultiTypeHandler(EnumMap::class.java, 0).construct() }
    }

    private class Holder(@JvmField val map: EnumMap<TimeUnit, String>)
}
