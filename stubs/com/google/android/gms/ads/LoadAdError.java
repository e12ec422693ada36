// Stand-in for the Google Mobile Ads SDK (not served here): the error a load answers with; loads fail instead when the system property stubs.ads.fail is "true".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
