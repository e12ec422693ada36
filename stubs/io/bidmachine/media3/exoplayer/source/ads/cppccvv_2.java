// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here).
package io.bidmachine.media3.exoplayer.source.ads;

public class cppccvv_2 {
    public static void ccpcv(Object... args) {
    }
}
