// Stand-in for the Kwai ad SDK (not served here): its preference store. Nothing is stored here, so every read gives its default.
package com.kwai.network.alliance;

public final class o8 {
    public static String a(String file, String key, String defaultValue) {
        return defaultValue;
    }
}
