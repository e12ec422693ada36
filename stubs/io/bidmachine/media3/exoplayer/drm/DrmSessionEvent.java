// Stand-in for BidMachine's renamed copy of media3 (not served here): a DRM event; the stand-in has none to send.
package io.bidmachine.media3.exoplayer.drm;

public final class DrmSessionEvent {
    public static void sendTo(DrmSessionEventListener.EventDispatcher dispatcher) {
    }
}
