/*
 * Told when an ad load ends. A listener with nothing to do on failure keeps the empty default.
 */
package callbacks;

public interface AdLoadListener {
    void onLoaded();

    default void onLoadFailed() {
    }
}
