// Stand-in for the IronSource ad SDK (not served here).
package com.ironsource;

public class bt {
    public static void init(Object... args) {
    }
}
