// Stand-in for the Chartboost ad SDK (not served here).
package com.chartboost.sdk.impl;

public class c {
    public static void a(Object... args) {
    }
}
