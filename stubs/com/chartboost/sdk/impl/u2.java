// Stand-in for the Chartboost ad SDK (not served here).
package com.chartboost.sdk.impl;

public class u2 {
    public static void a(Object... args) {
    }
}
