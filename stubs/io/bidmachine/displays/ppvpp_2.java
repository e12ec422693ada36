// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.displays;

public class ppvpp_2 {
    public static Object cppccvv(Object... args) {
        return null;
    }
}
