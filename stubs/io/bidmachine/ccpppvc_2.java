// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine;

public class ccpppvc_2 {
    public static Object pcpp(Object... args) {
        return null;
    }
}
