// Stand-in for the Pangle SDK's file download task (not served here): the state a response writes and the outcome.
package download;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Holds a download's target, output file, lock and callback; notifyFailure and onDownloadComplete
 * only set fields.
 */
public class FileDownloadTask {
    public interface Callback {
        void rmu();

        void xdg();
    }

    public boolean responseOk;
    public long totalLength;
    public long downloadedLength;
    public RandomAccessFile outputFile;
    public final File targetFile;
    public final Object fileLock = new Object();
    public final Callback callback;
    public int failureCode;
    public String failureMessage;
    public boolean completed;

    public FileDownloadTask(File targetFile, RandomAccessFile outputFile, Callback callback) {
        this.targetFile = targetFile;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    public static void notifyFailure(FileDownloadTask task, int code, String message) {
        task.failureCode = code;
        task.failureMessage = message;
    }

    public static void onDownloadComplete(FileDownloadTask task) {
        task.completed = true;
    }
}
