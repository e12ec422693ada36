// Stand-in for kotlin-reflect's type capture (renamed package capture): a variant projection for a type parameter becomes an invariant projection of its captured type.
package capture

import app.typesystem.CapturedType
import app.typesystem.CapturedTypeConstructor
import descriptors.TypeParameterDeclaration
import types.TypeAttributes
import types.TypeProjection
import types.Variance

object ProjectionWrapper {
    fun wrap(projection: TypeProjection, parameter: TypeParameterDeclaration?): TypeProjection =
        if (parameter == null || projection.projectionKind() == Variance.INVARIANT) projection
        else TypeProjection(Variance.INVARIANT, CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes()))
}
