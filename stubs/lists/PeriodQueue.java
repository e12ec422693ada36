// Stand-in for a renamed library internal (not served here): the queue of media periods, made from a list of them.
package lists;

public class PeriodQueue {
    public static Object fromList(Object... args) {
        return null;
    }
}
