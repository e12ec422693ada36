// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
    public static void pccpv(Object... args) {
    }
    public static void vppcpcvvc(Object... args) {
    }
}
