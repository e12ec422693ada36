// Stand-in for a renamed library internal (not served here).
package ads.dispatch;

public class PeriodQueueTracker {
    public static Object findCurrentPeriod(Object... args) {
        return null;
    }
}
