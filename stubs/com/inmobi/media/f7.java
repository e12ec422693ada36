// Stand-in for the InMobi ad SDK (not served here).
package com.inmobi.media;

public class f7 {
    public static void a(Object... args) {
    }
}
