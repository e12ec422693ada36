// Stand-in for the ThinkUp ads SDK (not served here): an interstitial that shows nothing and reports show then close; loads fail instead when the system property stubs.ads.fail is "true".
package com.thinkup.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

public final class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener listener;
    private boolean ready;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        // Boolean.getBoolean accepts "true" in any letter case; otherwise every load succeeds on
        // the next main-loop turn without any network request, and isAdReady becomes true only
        // then.
        if (Boolean.getBoolean("stubs.ads.fail")) {
            AdError error = new AdError("3", "No ad for placement " + placementId);
            main.post(() -> {
                ready = false;
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(error);
                }
            });
        } else {
            main.post(() -> {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            });
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        TUAdInfo adInfo = new TUAdInfo(placementId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(adInfo);
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}
