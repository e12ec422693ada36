// Stand-in for the Xiaomi GetApps install-referrer API (a device store service, not served here), which AppsFlyer looks for: the callback of a connection.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
