// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here).
package io.bidmachine.media3.exoplayer.source;

public interface MediaSourceEventListener {
    public static class EventDispatcher {
        public static void upstreamDiscarded(Object... args) {
        }
        public static void downstreamFormatChanged(Object... args) {
        }
    }
}
