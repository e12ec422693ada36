// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class BidMachine {
    public static void getBidToken(Object... args) {
    }
    public static Object lazyValue(Object... args) {
        return null;
    }
}
