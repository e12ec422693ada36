// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class BidMachineAd {
    public static Object lazyValue(Object... args) {
        return null;
    }
}
