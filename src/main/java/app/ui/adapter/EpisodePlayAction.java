/*
 * An AdDismissListener that opens VideoPlayActivity for one video from a SkitsEpisodesAdapter and
 * then logs an event; onSkip does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;

import app.video.EventTracker;

import callbacks.AdDismissListener;

import com.ralvanix.video.model.VideoFolderModel;
import com.ralvanix.video.view.VideoPlayActivity;

public final class EpisodePlayAction implements AdDismissListener {
    public final SkitsEpisodesAdapter owner;
    public final VideoFolderModel.VideoModel model;

    public EpisodePlayAction(SkitsEpisodesAdapter adapter, VideoFolderModel.VideoModel video) {
        owner = adapter;
        model = video;
    }

    @Override
    public void onSkip() {}

    @Override
    public void onFinish() {
        Activity activity;
        // A null activity skips the launch, but the tracking call below still runs.
        if ((activity = owner.activity) != null) {
            final Intent intent = new Intent(owner.activity, VideoPlayActivity.class);
            // The model is passed under the "video_model" extra key.
            intent.putExtra("video_model", model);
            activity.startActivity(intent);
        }

        // Sends a fixed event code with null as the second argument on every run, whether or not
        // an activity was started.
        EventTracker.reportDeviceInfo("6vifa3", null);
    }
}
