// Stand-in for a renamed library internal (not served here): the members its code calls.
package defaults;

public class VideoConstants {
    public static boolean flag;
}
