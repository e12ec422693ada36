/*
 * Search slot of a fragment. kind 6: the browser tab (filters.BrowserFragment) shows the
 * shortcuts whose name contains the query, ignoring case; a null or empty query shows all.
 */
package callbacks

import filters.BrowserFragment
import search.SearchListener

class BrowserSearchListener(val fragment: BrowserFragment, private val kind: Int) : SearchListener {
    override fun onSearch(query: String?) {
        val browsers = BrowserFragment.defaultBrowsers()
        if (query.isNullOrEmpty()) {
            BrowserFragment.showBrowsers(fragment, browsers)
        } else {
            BrowserFragment.showBrowsers(fragment,
                browsers.filterTo(ArrayList()) { it.browserName?.contains(query, ignoreCase = true) == true })
        }
    }
}
