// Stand-in for Firebase Crashlytics' log write (renamed internal, not served here): a timed log line for the core; this one writes it to the Android log.
package crashlog;

public class LogWriteTask implements Runnable {
    public crashlog.CrashCore core;
    public long timestamp;
    public String message;
    public LogWriteTask(crashlog.CrashCore core, long timestamp, String message, int kind) { this.core = core; this.timestamp = timestamp; this.message = message; }
    public void run() { android.util.Log.i("FirebaseCrashlytics", timestamp + " " + message); }
}
