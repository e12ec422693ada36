// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.rendering.internal.controller;

public class b {
    public static void notifyError(Object... args) {
    }
}
