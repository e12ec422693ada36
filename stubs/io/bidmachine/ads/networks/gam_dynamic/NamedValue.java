// Stand-in for the BidMachine ad SDK (not served here): a value computed from its owner and a name; the stand-in has none.
package io.bidmachine.ads.networks.gam_dynamic;

public class NamedValue {
    public static Object of(Object... args) {
        return null;
    }
}
