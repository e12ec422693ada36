// Stand-in for a renamed library internal (not served here).
package lists;

public class MediaItemFactory {
    public static Object fromList(Object... args) {
        return null;
    }
}
