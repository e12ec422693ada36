// Stand-in for the AppLovin ad SDK (not served here): the members its code calls.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void ppvpp(Object... args) {
    }
}
