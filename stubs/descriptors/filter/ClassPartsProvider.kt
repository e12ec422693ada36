// Stand-in for kotlin-reflect's extra class parts and platform declaration filter (renamed package descriptors.filter), with the marker annotation the filter hides.
package descriptors.filter

import descriptors.ClassDescriptor
import functions.FunctionDescriptor
import names.DescriptorName

interface ClassPartsProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>?
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<*>?
    fun getFunctions(name: DescriptorName, classDescriptor: ClassDescriptor): Collection<*>?
    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<*>?
}

interface DeclarationFilter {
    fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean
}

object PlatformDependentAnnotation {
    @JvmField
    val excludedAnnotation = Any()
}
