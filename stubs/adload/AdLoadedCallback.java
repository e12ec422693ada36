// Stand-in for an ad SDK's ad-loaded callback (renamed, not served here).
package adload;

public interface AdLoadedCallback {
    void onAdLoaded();
}
