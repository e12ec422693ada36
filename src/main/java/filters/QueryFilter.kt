/*
 * Adapts a one-argument lambda to Predicate; test always returns the wrapped function's result.
 */
package filters

import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import com.ralvanix.video.view.VideoMusicActivity
import java.util.function.Predicate

@Suppress("UNCHECKED_CAST")
class QueryFilter(lambda: Function1<*, *>, val variant: Int) : Predicate<Any?> {
    /**
     * Erasure means this cast checks only that lambda is a Function1, not its parameter or result
     * types.
     */
    val function: Function1<Any?, Boolean> = lambda as Function1<Any?, Boolean>

    override fun test(t: Any?): Boolean {
        // Some variants read an activity's static state before delegating
        when (variant) {
            19 -> VideoAudioPlayRecordActivity.defaultPosition
            26 -> VideoMusicActivity.defaultCode
        }
        return function(t)
    }
}
