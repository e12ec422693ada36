// Stand-in for the InMobi ad SDK (not served here).
package com.inmobi.media;

public class Se {
    public static void b(Object... args) {
    }
}
