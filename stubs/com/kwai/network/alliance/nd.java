// Stand-in for the Kwai ad SDK (not served here): its logger, writing to android.util.Log.
package com.kwai.network.alliance;

import android.util.Log;

public final class nd {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
