// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): an HLS value the dispatcher maps.
package io.bidmachine.media3.exoplayer.hls;

public class HlsValue {
}
