// Stand-in for the BidMachine ad SDK (not served here): the GAM show events; a failed show goes to the present listener.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class FullscreenContentCallback extends FullScreenContentCallback {
    private final InternalFullscreenAdPresentListener listener;

    public FullscreenContentCallback(InternalFullscreenAdPresentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.onAdShowFailed(BMError.internal(adError.getMessage()));
    }
}
