// Stand-in for the Google Mobile Ads SDK (not served here): events of an AdLoader's ad; loads fail instead when the system property stubs.ads.fail is "true".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
