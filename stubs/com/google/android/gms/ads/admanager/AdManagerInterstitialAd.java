// Stand-in for the Google Mobile Ads SDK (not served here): an Ad Manager interstitial that shows nothing and reports impression then dismissal; loads fail instead when the system property stubs.ads.fail is "true".
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdManagerInterstitialAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (Boolean.getBoolean("stubs.ads.fail")) {
            main.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "No ad for unit " + adUnitId)));
        } else {
            main.post(() -> loadCallback.onAdLoaded(new AdManagerInterstitialAd()));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
