// Stand-in for Firebase Crashlytics' core (renamed internal, not served here): start time and background worker.
package crashlog;

public class CrashCore {
    public long startTime;
    public crashlog.CrashCore.Worker backgroundWorker;
    public static class Worker {
        public java.util.concurrent.ExecutorService diskWriter;
    }
}
