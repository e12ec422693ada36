// Stand-in for Firebase's Deferred.DeferredHandler (renamed internal, not served here).
package deferred;

public interface CrashNativeListener {
    void onAvailable(deferred.ComponentProvider provider);
}
