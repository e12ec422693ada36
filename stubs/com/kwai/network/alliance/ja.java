// Stand-in for the Kwai ad SDK (not served here): its event logger; this one logs the event.
package com.kwai.network.alliance;

import android.util.Log;

import org.json.JSONObject;

public class ja {
    public void a(String event, JSONObject params) {
        Log.i("ja", event + " " + params);
    }
}
