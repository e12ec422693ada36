/*
 * View lookup for the hand-written bindings: the first descendant of a view (the view itself
 * excluded) with a given id, or null. Also the reflective call the billing query makes.
 */
package billing.skudetails

import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Method

object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    /**
     * Calls method on receiver (null for a static method) with args. A receiver that is not a
     * clazz, or a call that fails, gives null.
     */
    @JvmStatic
    fun invokeMethod(method: Method, clazz: Class<*>, receiver: Any?, vararg args: Any?): Any? {
        if (receiver != null && !clazz.isInstance(receiver)) return null
        return try {
            method.invoke(receiver, *args)
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
