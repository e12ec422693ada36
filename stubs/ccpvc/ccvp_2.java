// Stand-in for media3's Util as BidMachine's copy renames it (not served here): ceiling division.
package ccpvc;

public class ccvp_2 {
    public static int cccpcvpccv(int numerator, int denominator) { return (numerator + denominator - 1) / denominator; }
}
