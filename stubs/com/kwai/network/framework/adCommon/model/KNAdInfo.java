// Stand-in for the Kwai ad SDK (not served here): an ad's creative id and tracking info.
package com.kwai.network.framework.adCommon.model;

public class KNAdInfo {
    public Long creativeId;
    public String adTrackInfo;
}
