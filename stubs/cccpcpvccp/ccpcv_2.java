// Stand-in for an ad SDK's ad-loaded callback (renamed, not served here).
package cccpcpvccp;

public interface ccpcv_2 {
    void onAdLoaded();
}
