// Stand-in for media3's Log (renamed, not served here): error lines to the Android log.
package logging;

public class PlayerLog {
    public static void error(String tag, String message, Throwable error) { android.util.Log.e(tag, message, error); }
}
