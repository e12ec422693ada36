// Stand-in for a renamed library internal (not served here).
package collector;

public class EventCollector {
    public Object player;
    public collector.EventCollector.QueueTracker queueTracker;
    public void onLoadInfo(Object... args) {
    }
    public void onSessionError(Object... args) {
    }
    public static class QueueTracker {
        public Object queue;
        public Object playingPeriod;
        public Object readingPeriod;
        public Object currentPeriod;
        public Object period;
        public void updateTimeline(Object... args) {
        }
    }
}
