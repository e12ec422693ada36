// Stand-in for Firebase Crashlytics' analytics event receiver (renamed internal, not served here).
package analytics;

public interface AnalyticsEventListener {
    void onEvent(String name, android.os.Bundle params);
}
