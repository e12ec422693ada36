// Stand-in for media3's DefaultAnalyticsCollector as BidMachine's copy renames it (not served here).
package analytics;

public class PlayerEventCollector {
    public Object readingPeriodStamp(Object... args) {
        return null;
    }
    public void sendEvent(Object... args) {
    }
    public void updateMediaPeriodQueueInfo(Object... args) {
    }
    public void onVideoInputFormatChanged(Object... args) {
    }
}
