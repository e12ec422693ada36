// Stand-in for the BidMachine ad SDK (not served here): its lazily computed value; the stand-in has none, so it is null.
package io.bidmachine.core;

public final class Utils {
    public static Object computeLazyValue() {
        return null;
    }
}
