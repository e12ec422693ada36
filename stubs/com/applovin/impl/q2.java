// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl;

public class q2 {
    public static void notifyAdFailedToDisplay(Object... args) {
    }
}
