// Stand-in for Firebase Crashlytics' Logger (renamed internal, not served here): debug and warning lines to the Android log.
package crash;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(Throwable error, String message) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
