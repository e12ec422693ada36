// Stand-in for media3's DefaultTrackSelector.Parameters as BidMachine's copy renames it (not served here): the viewport bounds.
package vcccvv;

public class cppcvccvp_2 {
    public int pcvc;
    public int ccvp;
    public boolean pvpccvcpc;
}
