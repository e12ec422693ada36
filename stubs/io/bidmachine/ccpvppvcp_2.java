// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class ccpvppvcp_2 {
    public static void cppccvv(Object... args) {
    }
}
