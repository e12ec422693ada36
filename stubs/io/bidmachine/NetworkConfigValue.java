// Stand-in for the BidMachine ad SDK (not served here): a value computed from a network config; the stand-in has none.
package io.bidmachine;

public class NetworkConfigValue {
    public static Object of(Object... args) {
        return null;
    }
}
