// Stand-in for Firebase Crashlytics' report with its session id (renamed internal, not served here).
package crashreport;

public class ReportWithSessionId {
    public String sessionId;
    public java.io.File reportFile;
}
