// Stand-in for a renamed library internal (not served here).
package constants;

public class AdsConstants {
    public static boolean flag;
}
