// Stand-in for kotlin-reflect's captured-type constructor (renamed package): holds the captured projection; it declares nothing.
package app.typesystem

import types.TypeConstructor
import types.TypeProjection

open class CapturedTypeConstructor(val projection: TypeProjection) : TypeConstructor {
    override fun declaration(): Any? = null
}
