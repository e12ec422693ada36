/*
 * The search box of VideoMainBottomActivity: hands each query to the search slot that the tab
 * shown last registered (ListenerHolder.listener).
 */
package search

import androidx.appcompat.widget.SearchView
import listeners.ListenerHolder

class SearchQueryListener(private val kind: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        ListenerHolder.listener?.onSearch(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        ListenerHolder.listener?.onSearch(newText)
        return false
    }
}
