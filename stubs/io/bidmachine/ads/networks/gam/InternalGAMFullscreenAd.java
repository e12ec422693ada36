// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam;

public class InternalGAMFullscreenAd {
    public static void show(Object... args) {
    }
}
