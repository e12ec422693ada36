// Stand-in for media3's downloader as BidMachine's copy renames it (not served here): its progress listener.
package download;

public class FileDownloader {
    public Object progressListener;
}
