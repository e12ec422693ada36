// Stand-in for androidx.core's ContextCompat (renamed, not served here): the no-backup files directory.
package pvpccvcpc;

public class cpcccpcpvc_2 {
    public static java.io.File getNoBackupFilesDir(android.content.Context context) { return context.getNoBackupFilesDir(); }
}
