// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl;

public class j {
    public static void handle(Object... args) {
    }
    public static class b {
    }
}
