// Stand-in for media3's Util (renamed, not served here): the SDK level.
package vcvccccccp;

public class ccpvcp_2 {
    public static int pcpp = android.os.Build.VERSION.SDK_INT;
}
