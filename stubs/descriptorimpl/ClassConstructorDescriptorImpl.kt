// Stand-in for kotlin-reflect's constructor descriptor (renamed package descriptorimpl): created for a class, then initialized with its type, modality and visibility.
package descriptorimpl

import descriptors.CallableKind
import descriptors.ClassDescriptor
import descriptors.Modality
import names.DescriptorName
import types.KotlinType
import types.TypeConstructor

class ClassConstructorDescriptorImpl private constructor(
    val containingClass: ClassDescriptor, val name: DescriptorName, val kind: CallableKind, val source: Any
) {
    var returnType: KotlinType? = null
    var modality: Modality? = null
    var visibility: Any? = null

    /**
     * Stores only returnType, modality and visibility and drops the receiver and every parameter
     * list, whereas kotlin-reflect's descriptors keep their parameters.
     */
    fun initialize(
        receiver: Any?, typeConstructor: TypeConstructor, typeParameters: List<Any>, valueParameters: List<Any>,
        contextReceivers: List<Any>, returnType: KotlinType, modality: Modality, visibility: Any
    ) {
        this.returnType = returnType
        this.modality = modality
        this.visibility = visibility
    }

    companion object {
        fun create(containingClass: ClassDescriptor, name: DescriptorName, kind: CallableKind, source: Any) =
            ClassConstructorDescriptorImpl(containingClass, name, kind, source)
    }
}
