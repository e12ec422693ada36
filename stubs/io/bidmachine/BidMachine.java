// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine;

public class BidMachine {
    public static void ccpcv(Object... args) {
    }
    public static Object cppccvv(Object... args) {
        return null;
    }
}
