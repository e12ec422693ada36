// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void trackEvent(Object... args) {
    }
}
