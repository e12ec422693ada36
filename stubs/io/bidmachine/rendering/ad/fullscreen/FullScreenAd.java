// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
    public static void notifyPrivacySheet(Object... args) {
    }
    public static void notifyBrokenCreative(Object... args) {
    }
}
