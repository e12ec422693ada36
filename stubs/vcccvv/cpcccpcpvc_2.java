// Stand-in for media3's DefaultTrackSelector.TextTrackInfo as BidMachine's copy renames it (not served here).
package vcccvv;

public class cpcccpcpvc_2 {
    public cpcccpcpvc_2(Object... args) {
    }
}
