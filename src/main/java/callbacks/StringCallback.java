/*
 * Receives the one string a dialog or search hands back (a name, a path or a query).
 */
package callbacks;

public interface StringCallback {
    void onResult(String result);
}
