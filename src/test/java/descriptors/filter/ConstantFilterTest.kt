/*
 * Checks ConstantFilter's three entries against fake function descriptors whose annotations are
 * just the names given. FIRST_FILTER hides a function that carries the excluded annotation,
 * SECOND_FILTER lets it through, and THIRD_FILTER gives a non-null, empty name set.
 */
package descriptors.filter

import annotations.Annotations
import functions.FunctionDescriptor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstantFilterTest {
    private fun function(vararg names: Any) = object : FunctionDescriptor {
        override fun getAnnotations() = Annotations(names.toSet())
    }

    @Test
    fun onlyKindOneLetsExcludedFunctionsThrough() {
        val excluded = function(PlatformDependentAnnotation.excludedAnnotation)
        assertFalse(ConstantFilter.FIRST_FILTER.isFunctionAvailable(classDescriptor, excluded))
        assertTrue(ConstantFilter.FIRST_FILTER.isFunctionAvailable(classDescriptor, function()))
        assertTrue(ConstantFilter.SECOND_FILTER.isFunctionAvailable(classDescriptor, excluded))
        assertTrue(ConstantFilter.THIRD_FILTER.getFunctionNames(classDescriptor)!!.isEmpty())
    }

    /**
     * Every type getter throws, so these tests pass only while the filters never touch the class's
     * types.
     */
    private val classDescriptor = object : descriptors.ClassDescriptor {
        override val typeConstructor get() = throw UnsupportedOperationException()
        override val defaultType get() = throw UnsupportedOperationException()
    }
}
