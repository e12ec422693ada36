// Stand-in for kotlin-reflect's type-enhancement builder (renamed package schema): records, per signature, the qualifiers given for return and parameter types.
package schema

import types.JvmPrimitiveType

enum class TypeQualifiers { FIRST, SECOND, THIRD }

class Builder {
    val parameterQualifiers = mutableMapOf<String?, MutableList<List<TypeQualifiers>>>()
    val returnQualifiers = mutableMapOf<String?, List<TypeQualifiers>>()
    var returnType: JvmPrimitiveType? = null

    fun parameter(signature: String?, vararg qualifiers: TypeQualifiers) {
        parameterQualifiers.getOrPut(signature) { mutableListOf() }.add(qualifiers.toList())
    }

    fun returns(signature: String?, vararg qualifiers: TypeQualifiers) {
        returnQualifiers[signature] = qualifiers.toList()
    }

    fun returns(type: JvmPrimitiveType) {
        returnType = type
    }
}
