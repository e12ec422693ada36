// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver registration (renamed internal, not served here).
package crashreport;

public interface BreadcrumbRegistrar {
    void registerAnalyticsReceiver(crashlog.BreadcrumbLogger breadcrumbLogger);
}
