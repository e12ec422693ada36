// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine.displays;

public class ppvpp_2 {
    public static Object cppccvv(Object... args) {
        return null;
    }
}
