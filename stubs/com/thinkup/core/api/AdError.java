// Stand-in for the ThinkUp ads SDK (not served here): the error code and text of a failed load; loads fail instead when the system property stubs.ads.fail is "true".
package com.thinkup.core.api;

public final class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", desc=" + desc + ")";
    }
}
