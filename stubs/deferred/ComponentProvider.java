// Stand-in for Firebase's deferred component Provider (renamed internal, not served here).
package deferred;

public interface ComponentProvider {
    Object get();
}
