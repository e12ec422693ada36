/*
 * Implements one Function1 whose behaviour is fixed by kind at construction. invoke either tests a
 * nullable model against query and returns a Boolean, or casts its argument to Builder, makes a
 * fixed sequence of parameter and returns calls using query with TypeQualifiers or
 * JvmPrimitiveType.BOOLEAN, and returns Unit. Both properties are read-only, so one instance can
 * be invoked repeatedly. The argument's runtime type must match the kind, since every branch casts
 * p1 directly.
 */
package filters

import types.JvmPrimitiveType
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.model.VideoFolderModel
import schema.Builder
import schema.TypeQualifiers
import java.util.Locale

/**
 * Shared function body: [kind] picks either a name filter on a model (0, 22, 23 and the default)
 * or a set of parameter and return qualifiers recorded on a [Builder] for [query].
 */
class FilterFunction(val query:String?,val kind : Int) : Function1<Any?, Any?> {
    /**
     * The return type is Any? because filter kinds yield a Boolean and builder kinds yield Unit,
     * so a caller must know which kind it built in order to use the result.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch returns, so execution reaches the code after this when only for an
        // unmatched kind.
        when (kind){
            0->{
                // The cast accepts null. A null model makes the safe-call chain yield null, and
                // null == true is false, as is any result with a null query. Both sides are
                // lowercased with Locale.ROOT, so query "Chr" against browserName "Chrome"
                // compares "chr" with "chrome" and matches regardless of the device locale.
                val model = p1 as BrowserModel?
                return query != null && model?.browserName?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT))==true
            }
            1->{
                // The cast is to a non-null Builder, so a null or non-Builder argument throws here
                // instead of returning false.
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                return Unit
            }
            2->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                return Unit
            }
            3->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                // The same query is passed twice, giving two parameter calls in this order. The
                // number of calls is what separates this kind from kind 2.
                builder.parameter(query,TypeQualifiers.FIRST)
                return Unit
            }
            4->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(query,TypeQualifiers.FIRST)
                return Unit
            }
            5->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(query,TypeQualifiers.FIRST)
                return Unit
            }
            6->{
                val builder = p1 as Builder
                builder.returns(query,TypeQualifiers.FIRST)
                return Unit
            }
            7->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                // Here the return is the fixed primitive BOOLEAN, so query feeds only the
                // parameter call.
                builder.returns(JvmPrimitiveType.BOOLEAN)
                return Unit
            }
            8->{
                val builder = p1 as Builder
                builder.returns(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                return Unit
            }
            9->{
                val builder = p1 as Builder
                builder.returns(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                return Unit
            }
            10->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                return Unit
            }
            11->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                return Unit
            }
            12->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(query,TypeQualifiers.THIRD)
                return Unit
            }
            13->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(query,TypeQualifiers.THIRD)
                return Unit
            }
            14->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(JvmPrimitiveType.BOOLEAN)
                return Unit
            }
            15->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST,TypeQualifiers.FIRST,TypeQualifiers.FIRST,TypeQualifiers.FIRST)
                return Unit
            }
            16->{
                val builder = p1 as Builder
                builder.returns(query,TypeQualifiers.FIRST,TypeQualifiers.SECOND)
                return Unit
            }
            17->{
                val builder = p1 as Builder
                builder.returns(query,TypeQualifiers.SECOND)
                return Unit
            }
            18->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST,TypeQualifiers.SECOND)
                return Unit
            }
            19->{
                val builder = p1 as Builder
                builder.returns(query,TypeQualifiers.THIRD)
                return Unit
            }
            20->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(JvmPrimitiveType.BOOLEAN)
                return Unit
            }
            21->{
                val builder = p1 as Builder
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.parameter(query,TypeQualifiers.FIRST)
                builder.returns(JvmPrimitiveType.BOOLEAN)
                return Unit
            }
            22->{
                // Unlike kind 0 and the default branch, this match is case-sensitive and applies
                // no lowercasing, so folderName "Music" with query "mus" gives false. A null model
                // or null query still gives false.
                val model = p1 as AudioFolderModel?
                return query != null && model?.folderName?.contains(query)==true
            }
            23->{
                // This uses the same case-sensitive rule as kind 22, applied to a
                // VideoFolderModel.
                val model = p1 as VideoFolderModel?
                return query != null && model?.folderName?.contains(query)==true
            }
        }
        // Any kind outside 0 to 23, such as 24 or -1, lands here and behaves exactly like kind 0.
        val model = p1 as BrowserModel?
        return query != null && model?.browserName?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT))==true
    }
}
