// Stand-in for the BidMachine ad SDK (not served here): GAM request and value conversion: a plain request for an ad unit, and a paid value in currency units.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

public final class AdValueConverter {
    public static AdManagerAdRequest createAdRequest(Waterfall.Configuration.AdUnit adUnit) {
        return new AdManagerAdRequest.Builder().build();
    }

    public static double convert(AdValue adValue) {
        return adValue.getValueMicros() / 1_000_000.0;
    }
}
