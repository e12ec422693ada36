// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam;

public class cccc {
    public static void pcpp(Object... args) {
    }
}
