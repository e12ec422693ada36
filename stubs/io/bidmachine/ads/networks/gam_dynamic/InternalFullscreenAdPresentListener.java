// Stand-in for the BidMachine ad SDK (not served here): told when a full-screen adapter ad fails to show.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

public interface InternalFullscreenAdPresentListener {
    void onAdShowFailed(BMError error);
}
