// Stand-in for media3's DefaultTrackSelector.TextTrackInfo as BidMachine's copy renames it (not served here).
package videotracks;

public class TextTrackInfo {
    public TextTrackInfo(Object... args) {
    }
}
