/*
 * Holds the search listener of the screen or fragment that was shown last.
 */
package listeners

import search.SearchListener

object ListenerHolder {
    var listener: SearchListener? = null
}
