// Stand-in for media3's TrackGroup as BidMachine's copy renames it (not served here): its length and formats.
package ppcccvvvvc;

public class cvpvcppc {
    public int ccvpvv;
    public ppcccvvvvc.cvpvcppc.Track[] pccc;
    public static class Track {
        public int pccvpcpcpc;
        public int vvpvvc;
        public int ccpcv() { return pccvpcpcpc == -1 || vvpvvc == -1 ? -1 : pccvpcpcpc * vvpvvc; }
    }
}
