// Stand-in for kotlin-reflect's descriptors (renamed package descriptors): class and type-parameter descriptors and the kinds, modalities and visibilities the app code names.
package descriptors

import types.KotlinType
import types.TypeConstructor

interface ClassDescriptor {
    val typeConstructor: TypeConstructor
    val defaultType: KotlinType
}

interface TypeParameterDeclaration

interface TypeParameter : TypeParameterDeclaration

enum class CallableKind { DECLARATION }

enum class Modality { OPEN }

object DescriptorVisibilities {
    val PUBLIC = "public"
}

object SourceElements {
    val NO_SOURCE = Any()
}
