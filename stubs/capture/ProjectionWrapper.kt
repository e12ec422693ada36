// Stand-in for kotlin-reflect's type capture (renamed package capture): a variant projection for a type parameter becomes an invariant projection of its captured type.
package capture

import app.typesystem.CapturedType
import app.typesystem.CapturedTypeConstructor
import descriptors.TypeParameterDeclaration
import types.TypeAttributes
import types.TypeProjection
import types.VideoSize2

object ProjectionWrapper {
    fun wrap(projection: TypeProjection, parameter: TypeParameterDeclaration?): TypeProjection =
        if (parameter == null || projection.projectionKind() == VideoSize2.INVARIANT) projection
        else TypeProjection(VideoSize2.INVARIANT, CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes()))
}
