// Stand-in for kotlin-reflect's type model (renamed package types): types, projections, constructors, attributes and substitutions, with the members the app code uses.
package types

import annotations.Annotations
import refinement.KotlinTypeRefiner
import scopes.MemberScope

abstract class KotlinType {
    abstract fun typeConstructor(): TypeConstructor
    abstract fun arguments(): List<TypeProjection>
    abstract fun isMarkedNullable(): Boolean
    abstract fun memberScope(): MemberScope
    abstract fun typeAttributes(): TypeAttributes
    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType
}

abstract class UnwrappedType : KotlinType() {
    abstract fun refineUnwrapped(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType
    abstract fun withNullability(newNullability: Boolean): UnwrappedType
}

abstract class SimpleType : UnwrappedType() {
    abstract fun withSimpleNullability(newNullability: Boolean): SimpleType
    abstract fun replaceAttributes(newAttributes: TypeAttributes): SimpleType
}

interface TypeConstructor {
    fun declaration(): Any?
}

class TypeAttributes

enum class TypePosition { SHALLOW }

/** Projection variance; prints as written in source ("" for invariant). */
enum class Variance(private val label: String) {
    INVARIANT(""), IN_VARIANCE("in"), OUT_VARIANCE("out");
    override fun toString() = label
}

/** A type argument: a star (no type) or a type with its variance. */
class TypeProjection(private val kind: Variance, private val type: KotlinType?) {
    fun isStarProjection(): Boolean = type == null
    fun type(): KotlinType = type!!
    fun projectionKind(): Variance = kind
    fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = TypeProjection(kind, type?.refine(kotlinTypeRefiner))
    override fun toString() = if (type == null) "*" else "$kind $type".trim()
}

/** Maps types to projections; by default maps nothing and leaves types and annotations as they are. */
abstract class TypeSubstitution {
    abstract fun get(key: KotlinType): TypeProjection?
    open fun isEmpty(): Boolean = false
    open fun approximatesCapturedTypes(): Boolean = false
    open fun approximatesContravariantTypes(): Boolean = false
    open fun filterAnnotations(annotations: Annotations): Annotations = annotations
    open fun adjustTopLevelType(topLevelType: KotlinType, position: TypePosition): KotlinType = topLevelType
}
