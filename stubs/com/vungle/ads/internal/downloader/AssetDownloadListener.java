// Stand-in for the Vungle ad SDK (not served here).
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    public static class DownloadError {
    }
}
