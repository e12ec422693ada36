// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void setImageUri(Object... args) {
    }
}
