// Stand-in for the BidMachine ad SDK (not served here): a value computed from its owner and an error; the stand-in has none.
package io.bidmachine.displays;

public class ErrorDisplayValue {
    public static Object of(Object... args) {
        return null;
    }
}
