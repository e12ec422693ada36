// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here).
package io.bidmachine.media3.exoplayer.video;

public interface VideoRendererEventListener {
    public static class EventDispatcher {
        public static void inputFormatChanged(Object... args) {
        }
    }
}
