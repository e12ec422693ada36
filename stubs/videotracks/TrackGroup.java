// Stand-in for media3's TrackGroup as BidMachine's copy renames it (not served here): its length and formats.
package videotracks;

public class TrackGroup {
    public int length;
    public videotracks.TrackGroup.Track[] formats;
    public static class Track {
        public int width;
        public int height;
        public int getPixelCount() { return width == -1 || height == -1 ? -1 : width * height; }
    }
}
