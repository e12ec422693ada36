/*
 * Loads and shows a Google Ad Manager interstitial. loadAd builds a request from the ad unit
 * through AdValueConverter and starts an asynchronous load, passing this ad and the load listener
 * to an InterstitialLoadCallback. setInterstitialAd is the static hook that stores a loaded ad
 * object. showAd needs that stored object: it attaches a FullscreenContentCallback and then shows.
 * destroyAd detaches the callbacks and drops the object. The three static Runnable helpers all
 * forward to onBackground.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalInterstitialAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParams;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class GamInterstitialAd extends InternalInterstitialAd {
    
    /**
     * Null before a result is stored through setInterstitialAd and again after destroyAd; showAd
     * reads this to decide between showing and reporting a failure.
     */
    @Nullable
    private AdManagerInterstitialAd interstitialAd;
    
    /**
     * Returns the same instance it stores, so a caller can store the ad and keep using it in one
     * expression.
     */
    public static AdManagerInterstitialAd setInterstitialAd(GamInterstitialAd ad, AdManagerInterstitialAd interstitialAd) {
        ad.interstitialAd = interstitialAd;
        return interstitialAd;
    }
    
    public static void dispatchOnBackground(GamInterstitialAd ad, Runnable runnable) {
        ad.onBackground(runnable);
    }
    
    public GamInterstitialAd(@NonNull NetworkParams params,
                             @NonNull TaskExecutor executor,
                             @NonNull AdsFormat adsFormat,
                             @NonNull Waterfall.Configuration.AdUnit adUnit,
                             @NonNull InternalAdListener listener) {
        super(params, executor, adsFormat, adUnit, listener);
    }
    
    public static void executeOnBackground(GamInterstitialAd ad, Runnable runnable) {
        ad.onBackground(runnable);
    }
    
    public static void postOnBackground(GamInterstitialAd ad, Runnable runnable) {
        ad.onBackground(runnable);
    }
    
    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        String adUnitId = getAdUnitId();
        AdManagerAdRequest adRequest = AdValueConverter.createAdRequest(getAdUnit());
        
        // The load completes asynchronously and nothing is stored here; only the callback, which
        // holds this ad and the listener, sees the result.
        AdManagerInterstitialAd.load(context, adUnitId, adRequest,
                new InterstitialLoadCallback(this, loadListener));
    }
    
    @UiThread
    @Override
    public void showAd(@NonNull Activity activity, @NonNull InternalFullscreenAdPresentListener presentListener) {
        if (interstitialAd != null) {
            FullscreenContentCallback fullscreenContentCallback = new FullscreenContentCallback(presentListener);
            // The callback is attached before show so that presentation events from this show
            // reach presentListener.
            interstitialAd.setFullScreenContentCallback(fullscreenContentCallback);
            interstitialAd.show(activity);
        } else {
            // Covers both an ad that was never stored and a call made after destroyAd has cleared
            // the field.
            presentListener.onAdShowFailed(BMError.internal("Internal GAM interstitial object is null or not loaded"));
        }
    }
    
    @UiThread
    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            // Both listeners are cleared before the reference is dropped, so the SDK object no
            // longer points back into this ad; a second destroyAd call does nothing because the
            // field is already null.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }
}
