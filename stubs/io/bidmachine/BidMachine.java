// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class BidMachine {
    public static void ccpcv(Object... args) {
    }
    public static Object cppccvv(Object... args) {
        return null;
    }
}
