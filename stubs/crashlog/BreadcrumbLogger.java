// Stand-in for Firebase Crashlytics' breadcrumb handler (renamed internal, not served here): its core.
package crashlog;

public class BreadcrumbLogger {
    public crashlog.CrashCore core;
}
