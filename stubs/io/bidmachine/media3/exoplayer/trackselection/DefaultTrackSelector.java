// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here).
package io.bidmachine.media3.exoplayer.trackselection;

public class DefaultTrackSelector {
    public static java.util.List<Object> createTextTrackInfos(Object... args) {
        return null;
    }
    public static java.util.List<Object> createVideoTrackInfos(Object... args) {
        return null;
    }
    public static class Parameters {
    }
    public static class TrackInfo {
        public interface Factory {
            java.util.List<?> create(int rendererIndex, androidx.media3.common.TrackGroup group, int[] formatSupports);
        }
    }
}
