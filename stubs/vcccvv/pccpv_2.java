// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory as BidMachine's copy renames it (not served here).
package vcccvv;

public interface pccpv_2 {
    cvcvccccc.vcvv_2 cppccvv(int rendererIndex, ppcccvvvvc.cvpvcppc trackGroup, int[] formatSupports);
}
