// Stand-in for the Vungle ad SDK (not served here): the members its code calls.
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void pcpp(Object... args) {
    }
}
