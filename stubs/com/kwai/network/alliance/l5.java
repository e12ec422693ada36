// Stand-in for the Kwai ad SDK (not served here): its action reporter; this one logs the report.
package com.kwai.network.alliance;

import android.util.Log;

import java.util.Map;

public final class l5 {
    public static final l5 a = new l5();

    public void a(String trackId, Long creativeId, int actionType, String adTrackInfo, Map<String, String> metadata) {
        Log.i("l5", "action " + actionType + " track " + trackId + " creative " + creativeId + " " + metadata);
    }
}
