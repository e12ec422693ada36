/*
 * Told each time a screen's search text changes.
 */
package callbacks;

public interface QueryTextListener {
    void onQueryTextChange(String query);
}
