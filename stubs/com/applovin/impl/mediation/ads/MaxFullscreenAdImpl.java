// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void runInActivity(Object... args) {
    }
    public static void showAd(Object... args) {
    }
}
