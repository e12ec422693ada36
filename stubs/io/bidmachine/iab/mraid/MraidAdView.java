// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.iab.mraid;

public class MraidAdView {
    public static void execute(Object... args) {
    }
}
