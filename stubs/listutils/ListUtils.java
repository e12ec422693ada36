// Stand-in for the Kwai ad SDK (not served here): list helpers (package listutils).
package listutils;

import java.util.ArrayList;

public final class ListUtils {
    public static <T> ArrayList<T> arrayListOfSingle(T item) {
        ArrayList<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
