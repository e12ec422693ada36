// Stand-in for the Vungle ad SDK (not served here).
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void init(Object... args) {
    }
}
