// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory as BidMachine's copy renames it (not served here).
package videotracks;

public interface TrackInfoFactory {
    lists.ImmutableList create(int rendererIndex, videotracks.TrackGroup trackGroup, int[] formatSupports);
}
