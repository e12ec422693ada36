// Stand-in for media3's TrackGroup as BidMachine's copy renames it (not served here): its length and formats.
package videotracks;

import androidx.media3.common.Format;

public class TrackGroup {
    public int length;
    public videotracks.TrackGroup.Track[] formats;
    public static class Track {
        public int width;
        public int height;
        public int getPixelCount() { return width == Format.NO_VALUE || height == Format.NO_VALUE ? Format.NO_VALUE : width * height; }
    }
}
