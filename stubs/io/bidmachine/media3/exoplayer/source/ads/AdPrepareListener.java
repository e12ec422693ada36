// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here): an ad period's prepare error; the stand-in has no ads loader to tell.
package io.bidmachine.media3.exoplayer.source.ads;

public class AdPrepareListener {
    public static void onPrepareError(Object... args) {
    }
}
