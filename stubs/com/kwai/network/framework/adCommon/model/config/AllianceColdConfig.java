// Stand-in for the Kwai ad SDK (not served here): the CDN domain settings: per item its countries, API hosts and CDN lists, read from JSON.
package com.kwai.network.framework.adCommon.model.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllianceColdConfig {
    public static class CdnConfigItem {
        public List<String> countries;
        public List<String> hosts;
        public List<String> cdns;

        public void parseJson(JSONObject json) {
            if (json == null) return;
            countries = strings(json.optJSONArray("countries"));
            hosts = strings(json.optJSONArray("hosts"));
            cdns = strings(json.optJSONArray("cdns"));
        }

        private static List<String> strings(JSONArray array) {
            List<String> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
            return list;
        }
    }

    public static class CdnDomainsConfig {
        public int version;
        public List<CdnConfigItem> items;
    }
}
