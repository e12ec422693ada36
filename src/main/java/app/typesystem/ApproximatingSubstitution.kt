/*
 * Wraps another TypeSubstitution and forwards every query to it, with two exceptions:
 * approximatesCapturedTypes reports the approximatesCovariant flag, and get passes each projection
 * it finds through ProjectionWrapper.
 */
package app.typesystem

import annotations.Annotations
import capture.ProjectionWrapper
import descriptors.TypeParameterDeclaration
import types.KotlinType
import types.TypePosition
import types.TypeProjection
import types.TypeSubstitution

class ApproximatingSubstitution(
    val substitution: TypeSubstitution,
    val approximatesCovariant: Boolean
) : TypeSubstitution() {

    override fun adjustTopLevelType(topLevelType: KotlinType, position: TypePosition): KotlinType {
        return substitution.adjustTopLevelType(topLevelType, position)
    }

    override fun approximatesCapturedTypes(): Boolean {
        return approximatesCovariant
    }

    override fun isEmpty(): Boolean {
        return substitution.isEmpty()
    }

    override fun filterAnnotations(
        annotations: Annotations
    ): Annotations {
        return substitution.filterAnnotations(annotations)
    }

    /**
     * A key the inner substitution does not map returns null without any wrapping. Otherwise the
     * key's constructor declaration is passed along only when it is a TypeParameterDeclaration;
     * any other declaration is passed as null.
     */
    override fun get(key: KotlinType): TypeProjection? {
        val substitutedArgument = substitution.get(key)
        if (substitutedArgument == null) return null
        val declaration = key.typeConstructor().declaration()
        return ProjectionWrapper.wrap(
            substitutedArgument,
            (declaration as? TypeParameterDeclaration)
        )
    }

    override fun approximatesContravariantTypes(): Boolean {
        return substitution.approximatesContravariantTypes()
    }

}
