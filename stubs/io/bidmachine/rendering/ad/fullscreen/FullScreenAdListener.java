// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.rendering.ad.fullscreen;

public interface FullScreenAdListener {
}
