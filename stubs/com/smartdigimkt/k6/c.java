// Stand-in for an ad SDK's web bridge (not served here).
package com.smartdigimkt.k6;

public class c {
    public static void callWithValue(Object... args) {
    }
    public static void callWithWebView(Object... args) {
    }
}
