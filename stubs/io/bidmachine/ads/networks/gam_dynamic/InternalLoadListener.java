// Stand-in for the BidMachine ad SDK (not served here): told whether an adapter ad loaded.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalLoadListener {
    void onAdLoaded();

    void onAdLoadFailed(BMError error);
}
