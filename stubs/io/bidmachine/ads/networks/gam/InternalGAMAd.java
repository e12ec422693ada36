// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam;

public class InternalGAMAd {
    public static void load(Object... args) {
    }
}
