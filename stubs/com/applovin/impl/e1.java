// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl;

public class e1 {
    public static void showInActivity(Object... args) {
    }
}
