// Stand-in for the Facebook SDK's crash shield (not served here): an object that failed once is disabled from then on.
package safeguard

import java.util.Collections
import java.util.WeakHashMap

object ReflectionUtils {
    private val failed: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isDisabled(o: Any): Boolean = synchronized(failed) { o in failed }

    @JvmStatic
    fun logError(o: Any, t: Throwable) {
        synchronized(failed) { failed.add(o) }
    }
}
