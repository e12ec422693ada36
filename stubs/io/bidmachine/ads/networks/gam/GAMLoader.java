// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam;

public class GAMLoader {
    public static Object lazyValue(Object... args) {
        return null;
    }
}
