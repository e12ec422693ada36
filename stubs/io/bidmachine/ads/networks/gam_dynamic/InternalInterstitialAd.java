// Stand-in for the BidMachine ad SDK (not served here): the base of an adapter's interstitial: its ad unit, and background work on its executor.
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;
import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalInterstitialAd {
    private final TaskExecutor executor;
    private final Waterfall.Configuration.AdUnit adUnit;

    protected InternalInterstitialAd(NetworkParams params, TaskExecutor executor, AdsFormat adsFormat,
                                     Waterfall.Configuration.AdUnit adUnit, InternalAdListener listener) {
        this.executor = executor;
        this.adUnit = adUnit;
    }

    public Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    public String getAdUnitId() {
        return adUnit.id;
    }

    protected void onBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    public abstract void showAd(Activity activity, InternalFullscreenAdPresentListener presentListener);

    public abstract void destroyAd();
}
