// Stand-in for an ad SDK's ad cache (renamed, not served here): loaded ads by request key.
package adcache;

public class AdCache {
    public java.util.Map<Object, Object> loadedAds = new java.util.HashMap<>();
}
