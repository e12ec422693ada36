// Stand-in for a renamed library internal (not served here): the members its code calls.
package constants;

public class AdsConstants {
    public static boolean flag;
}
