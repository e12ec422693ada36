// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here): a video sink's size-change and error events; the stand-in has no listener.
package io.bidmachine.media3.exoplayer.video;

public class VideoSinkImpl {
    public static void onVideoSizeChanged(Object... args) {
    }
    public static void onError(Object... args) {
    }
}
