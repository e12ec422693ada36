/*
 * Receives paid-event callbacks from the GAM SDK and posts each one through AdWrapper.post as a
 * DispatchTask with code 18, carrying this forwarder and the AdValue. forwardPaidEvent is the
 * static entry that runs the report step, which converts the value with AdValueConverter and
 * passes it to the held AdWrapper.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.bidmachine.ads.networks.gam_dynamic.DispatchTask;

/**
 * Forwards GAM {@link com.google.android.gms.ads.OnPaidEventListener} callbacks to the wrapped ad.
 */
public final class PaidEventForwarder implements OnPaidEventListener {
    
    @NonNull
    private final AdWrapper adWrapper;
    
    private PaidEventForwarder(@NonNull AdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }
    
    public static void forwardPaidEvent(PaidEventForwarder forwarder, AdValue adValue) {
        forwarder.reportPaidEvent(adValue);
    }
    
    public PaidEventForwarder(AdWrapper adWrapper, AccessMarker marker) {
        this(adWrapper);
    }
    
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // The SDK callback does no reporting itself; the work is deferred to whatever
        // AdWrapper.post runs the task on.
        AdWrapper.post(adWrapper, new DispatchTask(18, this, adValue));
    }
    
    private void reportPaidEvent(AdValue adValue) {
        adWrapper.onPaidEvent(AdValueConverter.convert(adValue));
    }
}
