// Stand-in for the BidMachine ad SDK (not served here): a value computed from its owner and an SdkItem; the stand-in has none.
package io.bidmachine;

public class SdkItemValue {
    public static Object of(Object... args) {
        return null;
    }
}
