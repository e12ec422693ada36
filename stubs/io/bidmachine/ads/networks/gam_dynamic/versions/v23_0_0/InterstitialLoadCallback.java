// Stand-in for the BidMachine ad SDK (not served here): the GAM load answer: stores the loaded ad on its adapter and tells the load listener.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    private final GamInterstitialAd ad;
    private final InternalLoadListener listener;

    public InterstitialLoadCallback(GamInterstitialAd ad, InternalLoadListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        GamInterstitialAd.setInterstitialAd(ad, interstitialAd);
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdLoadFailed(BMError.internal(error.getMessage()));
    }
}
