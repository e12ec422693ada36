// Stand-in for the Google Mobile Ads SDK (not served here): the frame a native ad is bound to; it fills the text asset views it was given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    /**
     * Fills the headline, body and call-to-action views with the ad's text when the view is a
     * TextView and the text is non-null, but ignores the media and icon views; the Google Mobile
     * Ads SDK leaves setting that text to the app.
     */
    public void setNativeAd(NativeAd nativeAd) {
        fill(headlineView, nativeAd.getHeadline());
        fill(bodyView, nativeAd.getBody());
        fill(callToActionView, nativeAd.getCallToAction());
        new Handler(Looper.getMainLooper()).post(nativeAd::recordImpression);
    }

    private static void fill(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }
}
