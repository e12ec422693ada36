// Stand-in for the Kwai ad SDK (not served here).
package com.kwai.network.a;

public class f7 {
    public static void requestWithText(Object... args) {
    }
    public static void a(Object... args) {
    }
}
