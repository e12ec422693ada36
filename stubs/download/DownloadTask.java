// Stand-in for media3's download task as BidMachine's copy renames it (not served here): progress and the handler it reports to.
package download;

public class DownloadTask {
    public download.DownloadTask.Progress downloadProgress;
    public long contentLength;
    public android.os.Handler internalHandler;
    public static class Progress {
        public long bytesDownloaded;
        public float percentDownloaded;
    }
}
