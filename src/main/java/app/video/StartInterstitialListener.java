/*
 * Receives ad-load and config-response callbacks for VideoStartActivity. Both ad events mark the
 * insert ad as done and then re-check whether every ad has loaded. A config response refreshes the
 * signature and then starts the six config requests in a fixed order.
 */
package app.video;

import callbacks.AdLoadListener;
import callbacks.ResponseCallback;
import com.ralvanix.video.view.VideoStartActivity;

public final class StartInterstitialListener implements AdLoadListener, ResponseCallback {
    public final VideoStartActivity activity;

    public StartInterstitialListener(VideoStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        // Mark before checking, so the check counts this ad as loaded.
        VideoStartActivity.markInsertAdDone(activity);
        VideoStartActivity.checkAllAdsLoaded(activity);
    }

    @Override
    public void onFailed(String error) {
    }

    @Override
    public void onResponse(String response) {
        EventTracker.updateSignature();
        activity.initGlobalConfig();
        activity.initAdConfig();
        activity.initVideoConfig();
        activity.initWallPaperConfig();
        activity.initSkitsAlbumConfig();
        activity.initInstall();
    }

    @Override
    public void onLoadFailed() {
        VideoStartActivity.markInsertAdDone(activity);
        VideoStartActivity.checkAllAdsLoaded(activity);
    }
}
