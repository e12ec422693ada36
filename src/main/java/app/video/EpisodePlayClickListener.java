/*
 * Ad-dismiss callback on the episode list. When the ad lets the user continue, it opens
 * VideoPlayActivity with the chosen video and reports an event; cancelling does nothing.
 */
package app.video;

import android.content.Intent;

import com.ralvanix.video.model.VideoFolderModel;
import com.ralvanix.video.view.SkitsEpisodesActivity;
import com.ralvanix.video.view.VideoPlayActivity;

import callbacks.AdDismissListener;

public final class EpisodePlayClickListener implements AdDismissListener {
   public final SkitsEpisodesActivity activity;
   public final VideoFolderModel.VideoModel videoModel;

   public EpisodePlayClickListener(SkitsEpisodesActivity activity, VideoFolderModel.VideoModel videoModel) {
      super();
      this.activity = activity;
      this.videoModel = videoModel;
   }

   @Override
   public final void onFinish() {
      Intent intent = new Intent(activity, VideoPlayActivity.class);
      // The chosen video travels to the player in the "video_model" extra of the intent.
      intent.putExtra("video_model", this.videoModel);
      activity.startActivity(intent);
      // The event is reported only after the player has been launched.
      EventTracker.reportDeviceInfo("6vifa3", null);
   }

   @Override
   public final void onSkip() {
   }
}
