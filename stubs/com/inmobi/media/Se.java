// Stand-in for the InMobi ad SDK (not served here): the members its code calls.
package com.inmobi.media;

public class Se {
    public static void b(Object... args) {
    }
}
