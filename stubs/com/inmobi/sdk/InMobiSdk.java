// Stand-in for the InMobi ad SDK (not served here).
package com.inmobi.sdk;

public class InMobiSdk {
    public static void a(Object... args) {
    }
}
