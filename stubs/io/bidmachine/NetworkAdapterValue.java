// Stand-in for the BidMachine ad SDK (not served here): a value computed from a network adapter; the stand-in has none.
package io.bidmachine;

public class NetworkAdapterValue {
    public static Object of(Object... args) {
        return null;
    }
}
