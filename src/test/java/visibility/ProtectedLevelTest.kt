/*
 * Checks that ProtectedLevel.PROTECTED shows as protected with its own name in a comment,
 * normalizes to the shared plain protected instance, and keeps protected_static as its name.
 */
package visibility

import access.ProtectedAccessLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ProtectedLevelTest {
    @Test
    fun protectedStaticShowsItsNameAndNormalizesToProtected() {
        assertEquals("protected/*protected static*/", ProtectedLevel.PROTECTED.displayName)
        assertSame(ProtectedAccessLevel.INSTANCE, ProtectedLevel.PROTECTED.normalize())
        assertEquals("protected_static", ProtectedLevel.PROTECTED.name)
    }
}
