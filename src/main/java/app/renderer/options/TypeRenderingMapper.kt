/*
 * Turns one rendering argument into text by delegating to the owning Renderer. The mode picks the
 * cast: 0 for type projections, 1 for type parameters, anything else for types.
 */
package app.renderer.options

import descriptors.TypeParameter
import kotlin.jvm.internal.Lambda
import types.KotlinType
import types.TypeProjection
import types.Variance

/**
 * _MODE(0)_: MAP TYPE_PROJECTION -> STRING
 * _MODE(1)_: MAP TYPE_PARAMETER -> STRING
 * _MODE(OTHER)_: MAP TYPE -> STRING
 */
class TypeRenderingMapper(val owner: Renderer, val mode: Int) : Lambda<String>(1), Function1<Any, String> {

    override fun invoke(arg: Any): String {
        when (mode) {
            0 -> { // arg as? TYPE_PROJECTION
                // If the mode and the argument's type disagree, this cast throws
                // ClassCastException.
                arg as TypeProjection
                // A star projection renders as a bare asterisk. Otherwise INVARIANT shows only the
                // type, and any other kind K with type text T yields "K T".
                return if (arg.isStarProjection()) {
                    "*"
                } else {
                    val typeRepr: String = owner.renderType(arg.type())
                    if (arg.projectionKind() == Variance.INVARIANT) {
                        typeRepr
                    } else {
                        arg.projectionKind().toString() + " " + typeRepr
                    }
                }
            }
            1 -> { // arg as? TYPE_PARAMETER
                arg as TypeParameter
                return owner.renderTypeParameter(arg)
            }
            else -> { // arg as? TYPE
                arg as KotlinType
                return owner.renderType(arg)
            }
        }
    }

}
