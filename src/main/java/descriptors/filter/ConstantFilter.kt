/*
 * Serves as both a class-parts provider and a declaration filter that supplies no constructors,
 * supertypes or functions. Kind matters only in isFunctionAvailable, so kinds 0, 2 and 3 behave
 * the same here. Four shared instances with kinds 0 to 3 are kept in the companion object.
 */
package descriptors.filter

import descriptors.ClassDescriptor
import functions.FunctionDescriptor
import names.DescriptorName

/**
 * Every member list is empty. Kind 1 accepts every function; other kinds hide functions carrying
 * PlatformDependentAnnotation.excludedAnnotation.
 */
class ConstantFilter(@JvmField val kind: Int) : ClassPartsProvider, DeclarationFilter {
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>? = emptyList<Nothing>()
    /**
     * Kind 1 returns true without reading the annotations. Any other kind looks up the excluded
     * annotation on the function.
     */
    override fun isFunctionAvailable(
        classDescriptor: ClassDescriptor,
        functionDescriptor: FunctionDescriptor,
    ): Boolean =
        when (kind) {
            1 -> true
            else -> !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentAnnotation.excludedAnnotation)
        }

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<*>? = emptyList<Nothing>()
    override fun getFunctions(
        name: DescriptorName,
        classDescriptor: ClassDescriptor,
    ): Collection<*>? = emptyList<Nothing>()

    override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<*>? = emptyList<Nothing>()

    /**
     * These instances are created once and can be shared freely, because a ConstantFilter holds
     * nothing beyond its immutable kind.
     */
    companion object {
        @JvmField
        val FIRST_FILTER = ConstantFilter(0)

        @JvmField
        val SECOND_FILTER = ConstantFilter(1)

        @JvmField
        val THIRD_FILTER = ConstantFilter(2)

        @JvmField
        val FOURTH_FILTER = ConstantFilter(3)
    }
}
