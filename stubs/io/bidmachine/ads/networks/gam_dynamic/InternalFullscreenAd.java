// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalFullscreenAd {
    public static void show(Object... args) {
    }
}
