// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.iab.mraid;

public class MraidWebView {
    public static void onVisibilityChanged(Object... args) {
    }
}
