// Stand-in for a renamed library internal (not served here).
package defaults;

public class VideoConstants {
    public static boolean flag;
}
