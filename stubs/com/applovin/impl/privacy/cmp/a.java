// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.impl.privacy.cmp;

public class a {
    public static void onFormResult(Object... args) {
    }
    public static class a_2 {
    }
}
