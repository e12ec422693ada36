// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class ccpppvc_2 {
    public static Object pcpp(Object... args) {
        return null;
    }
}
