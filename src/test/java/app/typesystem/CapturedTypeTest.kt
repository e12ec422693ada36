/*
 * Tests CapturedType nullability copies and how ApproximatingSubstitution wraps what an inner
 * substitution returns, using an out projection with a null type that prints as *.
 */
package app.typesystem

import descriptors.TypeParameterDeclaration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import types.KotlinType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection
import types.TypeSubstitution
import types.Variance

class CapturedTypeTest {
    private val projection = TypeProjection(Variance.OUT_VARIANCE, null)
    private val captured = CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes())

    @Test
    fun nullabilityKeepsIdentityOrCopies() {
        // Asking for the nullability it already has returns the same instance; a change gives a
        // new object that prints with ? and shares the type constructor.
        assertSame(captured, captured.withNullability(false))
        val nullable = captured.withSimpleNullability(true)
        assertNotSame(captured, nullable)
        assertEquals("Captured(*)?", nullable.toString())
        assertSame(captured.typeConstructor(), nullable.typeConstructor())
    }

    @Test
    fun substitutionWrapsOnlyTypeParameterKeys() {
        val parameter = object : TypeParameterDeclaration {}
        // This key's constructor declares a TypeParameterDeclaration; the constructor of captured
        // does not.
        val key = CapturedType(projection, object : CapturedTypeConstructor(projection) {
            override fun declaration(): Any? = parameter
        }, false, TypeAttributes())
        val inner = object : TypeSubstitution() {
            // Answers null for captured and an out projection of captured for anything else.
            override fun get(key: KotlinType): TypeProjection? = if (key === captured) null else TypeProjection(Variance.OUT_VARIANCE, captured)
        }
        val approximating = ApproximatingSubstitution(inner, true)
        assertNull(approximating.get(captured))
        val wrapped = approximating.get(key)!!
        // The out projection comes back invariant, its type wrapped in a further captured type.
        assertEquals(Variance.INVARIANT, wrapped.projectionKind())
        assertEquals("Captured(out Captured(*))", wrapped.type().toString())
        assertEquals(true, approximating.approximatesCapturedTypes())
    }
}
