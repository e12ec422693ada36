// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl;

public class m2 {
    public static void showInContainer(Object... args) {
    }
}
