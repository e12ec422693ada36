// Stand-in for media3's DefaultTrackSelector.Parameters as BidMachine's copy renames it (not served here): the viewport bounds and whether they may turn with the track.
package videotracks;

public class TrackSelectorParameters {
    public int viewportWidth;
    public int viewportHeight;
    public boolean viewportOrientationMayChange;
}
