// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo as BidMachine's copy renames it (not served here).
package vcccvv;

public class vppcpcvvc_2 {
    public vppcpcvvc_2(Object... args) {
    }
}
