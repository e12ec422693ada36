// Stand-in for the Google Mobile Ads SDK (not served here): answer to InterstitialAd.load; loads fail instead when the system property stubs.ads.fail is "true".
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
