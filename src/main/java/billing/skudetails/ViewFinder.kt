/*
 * View lookup for the hand-written bindings: the first descendant of a view (the view itself
 * excluded) with a given id, or null.
 */
package billing.skudetails

import android.view.View
import android.view.ViewGroup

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
}
