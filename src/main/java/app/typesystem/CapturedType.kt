/*
 * Represents a captured type projection as a simple type that has no arguments and whose member
 * scope comes from SpecialScopes with the captured-type kind. Instances are never modified:
 * refining, replacing attributes or changing nullability each builds a new CapturedType that
 * shares the same constructor. The nullability methods return this when the requested value
 * matches the current one.
 */
package app.typesystem

import model.CapturedTypeMarker
import refinement.KotlinTypeRefiner
import scopes.MemberScope
import specialscopes.SpecialScopeKind
import specialscopes.SpecialScopes
import types.KotlinType
import types.SimpleType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection
import types.UnwrappedType

class CapturedType(
    val typeProjection: TypeProjection,
    val constructor: CapturedTypeConstructor,
    val nullable: Boolean,
    val attributes: TypeAttributes
) : SimpleType(), CapturedTypeMarker {

    override fun memberScope(): MemberScope {
        return SpecialScopes.create(
            SpecialScopeKind.CAPTURED_TYPE_SCOPE,
            true
        )
    }

    override fun arguments(): List<TypeProjection> {
        return emptyList()
    }

    override fun isMarkedNullable(): Boolean {
        return nullable
    }

    /**
     * Only the projection is refined; the constructor, nullability and attributes carry over
     * unchanged, and refine below does the same.
     */
    override fun refineUnwrapped(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        val projection = typeProjection.refine(kotlinTypeRefiner)
        return CapturedType(projection, constructor, nullable, attributes)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        val projection = typeProjection.refine(kotlinTypeRefiner)
        return CapturedType(projection, constructor, nullable, attributes)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        // Nullability is kept through isMarkedNullable, which returns the nullable field.
        return CapturedType(typeProjection, constructor, isMarkedNullable(), newAttributes)
    }

    override fun typeConstructor(): TypeConstructor {
        return constructor
    }

    override fun withSimpleNullability(newNullability: Boolean): SimpleType {
        // The early return keeps identity, so asking for the current nullability yields this same
        // instance rather than a copy.
        if (newNullability == nullable) return this
        return CapturedType(typeProjection, constructor, newNullability, typeAttributes())
    }

    override fun withNullability(newNullability: Boolean): UnwrappedType {
        if (newNullability == nullable) return this
        return CapturedType(typeProjection, constructor, newNullability, typeAttributes())
    }

    override fun typeAttributes(): TypeAttributes {
        return attributes
    }

    override fun toString(): String {
        // For example, a nullable capture of projection P prints as Captured(P)?.
        return "Captured($typeProjection)${if (nullable) "?" else ""}"
    }

}
