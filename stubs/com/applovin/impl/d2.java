// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl;

public class d2 {
    public static void handleJson(Object... args) {
    }
}
