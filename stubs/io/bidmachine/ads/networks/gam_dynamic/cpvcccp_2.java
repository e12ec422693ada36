// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam_dynamic;

public class cpvcccp_2 {
    public static Object ppvpp(Object... args) {
        return null;
    }
}
