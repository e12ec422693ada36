// Stand-in for the ThinkUp ads SDK (not served here): details of a shown ad, here only its placement.
package com.thinkup.core.api;

public final class TUAdInfo {
    private final String placementId;

    public TUAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "TUAdInfo(placementId=" + placementId + ")";
    }
}
