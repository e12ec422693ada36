// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): an HLS mapping; the stand-in gives its input back.
package io.bidmachine.media3.exoplayer.hls;

public final class HlsValueMapper {
    public static Object map(HlsValue value) {
        return value;
    }
}
