// Stand-in for the Xiaomi GetApps install-referrer API (a device store service, not served here): no such store is on this device, so a connection reports the service unavailable.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder newBuilder(Context context) { return new Builder(); }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() { return new GetAppsReferrerClient(); }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {}

    public boolean isReady() { return false; }

    public GetAppsReferrerDetails getInstallReferrer() { return new GetAppsReferrerDetails(); }
}
