// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class ApiRequest {
    public static Object lazyValue(Object... args) {
        return null;
    }
}
