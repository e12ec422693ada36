// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here): the period queue's update of the queue info; the stand-in has no collector to tell.
package io.bidmachine.media3.exoplayer;

public class MediaPeriodQueue {
    public static void updateMediaPeriodQueueInfo(Object... args) {
    }
}
