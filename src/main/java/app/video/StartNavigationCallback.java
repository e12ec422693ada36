/*
 * Ad callbacks that drive the start screen. Load events mark the native ad as fetched and re-check
 * whether all ads are ready. Continuing after the ad opens VideoMainActivity and finishes the
 * start screen, while cancelling just finishes it.
 */
package app.video;

import android.content.Intent;

import com.ralvanix.video.utils.MyGlobalApplication;
import com.ralvanix.video.view.VideoMainActivity;
import com.ralvanix.video.view.VideoStartActivity;

import app.media.AdState;
import callbacks.AdDismissListener;
import callbacks.AdLoadListener;

public final class StartNavigationCallback implements AdLoadListener, AdDismissListener {
   public final VideoStartActivity activity;

   public StartNavigationCallback(VideoStartActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onLoaded() {
      VideoStartActivity.markFetchNativeAdDone(this.activity);
      VideoStartActivity.checkAllAdsLoaded(this.activity);
   }

   @Override
   public void onFinish() {
      // These shared flags are set before the main screen is started, so they are already in place
      // when it opens.
      AdState.startTarget = 1;
      MyGlobalApplication.firstLaunch = false;
      activity.startActivity(new Intent(activity, VideoMainActivity.class));
      activity.finish();
   }

   @Override
   public void onSkip() {
      this.activity.finish();
   }

   @Override
   public void onLoadFailed() {
      VideoStartActivity.markFetchNativeAdDone(this.activity);
      VideoStartActivity.checkAllAdsLoaded(this.activity);
   }
}
