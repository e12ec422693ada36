// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl.sdk;

public class c {
    public static void handleFile(Object... args) {
    }
    public static class c_2 {
    }
    public static class a {
    }
}
