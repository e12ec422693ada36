// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here): registers a SurfaceView with a surface sync group; the stand-in does nothing.
package io.bidmachine.media3.ui;

public class SurfaceSyncGroupCompatV34 {
    public static void postRegister(Object... args) {
    }
}
