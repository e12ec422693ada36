// Stand-in for the ThinkUp ads SDK (not served here): init only keeps the application context; loads fail instead when the system property stubs.ads.fail is "true".
package com.thinkup.core.api;

import android.content.Context;

public final class TUSDK {
    private static Context appContext;

    private TUSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        appContext = context.getApplicationContext();
    }
}
