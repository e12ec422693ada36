// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl;

public class q1 {
    public static void logError(Object... args) {
    }
}
