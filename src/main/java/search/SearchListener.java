/*
 * The current screen's search: filters its list by the query (null or empty shows all).
 */
package search;

public interface SearchListener {
    void onSearch(String query);
}
