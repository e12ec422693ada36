// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo as BidMachine's copy renames it (not served here): renderer, group, track, parameters, supports and whether the track is within the size limit.
package videotracks;

public class VideoTrackInfo {
    public final int rendererIndex;
    public final Object trackGroup;
    public final int trackIndex;
    public final Object parameters;
    public final int formatSupport;
    public final int mixedMimeTypeSupport;
    public final boolean isWithinMaxConstraints;

    public VideoTrackInfo(int rendererIndex, Object trackGroup, int trackIndex, Object parameters, int formatSupport,
            int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
