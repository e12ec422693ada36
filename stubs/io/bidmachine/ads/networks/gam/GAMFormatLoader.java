// Stand-in for the BidMachine ad SDK (not served here): a load for an ad format with its parameters; the stand-in loads nothing.
package io.bidmachine.ads.networks.gam;

public class GAMFormatLoader {
    public static void load(Object... args) {
    }
}
