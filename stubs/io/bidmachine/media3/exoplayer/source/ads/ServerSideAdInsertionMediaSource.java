// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here).
package io.bidmachine.media3.exoplayer.source.ads;

public class ServerSideAdInsertionMediaSource {
    public static void setAdPlaybackStates(Object... args) {
    }
}
