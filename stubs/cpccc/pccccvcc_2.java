// Stand-in for media3's AudioAttributes as a renamed copy names it (not served here): content type, flags, usage, capture policy, spatialization.
package cpccc;

public class pccccvcc_2 {
    public int ccvpvv;
    public int pvpppvvv;
    public int vvvcccccc;
    public int pccc;
    public int ccpvpp;
}
