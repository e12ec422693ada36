// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here): passes a DRM session manager error for a (window index, period id) pair on; the stand-in has no listener.
package io.bidmachine.media3.exoplayer;

public class ForwardingEventListener {
    public static void onDrmSessionManagerError(Object... args) {
    }
}
