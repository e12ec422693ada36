// Stand-in for media3's Util as BidMachine's copy renames it (not served here): ceiling division.
package mediautil;

public class MediaUtil {
    public static int ceilDivide(int numerator, int denominator) { return (numerator + denominator - 1) / denominator; }
}
