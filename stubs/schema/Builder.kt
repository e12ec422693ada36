// Stand-in for kotlin-reflect's type-enhancement builder (renamed package schema): records, per signature, the qualifiers given for return and parameter types.
package schema

import types.FieldType

enum class Fields { FIRST, SECOND, THIRD }

class Builder {
    val parameters = mutableMapOf<String?, MutableList<List<Fields>>>()
    val returns = mutableMapOf<String?, List<Fields>>()
    var fieldType: FieldType? = null

    fun addFields(signature: String?, vararg fields: Fields) {
        parameters.getOrPut(signature) { mutableListOf() }.add(fields.toList())
    }

    fun setFields(signature: String?, vararg fields: Fields) {
        returns[signature] = fields.toList()
    }

    fun setType(type: FieldType) {
        fieldType = type
    }
}
