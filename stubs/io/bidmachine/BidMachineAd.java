// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class BidMachineAd {
    public static Object pcpp(Object... args) {
        return null;
    }
}
