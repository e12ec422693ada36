// Stand-in for the InMobi ad SDK (not served here): the members its code calls.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void a(Object... args) {
    }
}
