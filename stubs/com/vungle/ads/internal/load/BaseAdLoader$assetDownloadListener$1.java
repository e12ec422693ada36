// Stand-in for the Vungle ad SDK (not served here).
package com.vungle.ads.internal.load;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void onSuccess(Object... args) {
    }
    public static void onError(Object... args) {
    }
}
