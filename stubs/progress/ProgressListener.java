// Stand-in for media3's Downloader.ProgressListener (renamed internal, not served here).
package progress;

public interface ProgressListener {
    void updateProgress(long contentLength, long bytesDownloaded);
}
