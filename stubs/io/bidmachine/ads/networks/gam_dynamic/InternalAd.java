// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
    public static void load(Object... args) {
    }
}
