// Stand-in for a renamed hex-digit table (not served here).
package helpers;

public class CharTable {
    public static char[] chars = "0123456789abcdef".toCharArray();
}
