/*
 * An AdDismissListener that opens VideoPlayActivity for one video from a VideoListAdapter, with no
 * event logging; onSkip does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;

import callbacks.AdDismissListener;

import com.ralvanix.video.model.VideoFolderModel;
import com.ralvanix.video.view.VideoPlayActivity;

public final class VideoPlayAction implements AdDismissListener {
    public final VideoListAdapter owner;
    public final VideoFolderModel.VideoModel model;

    public VideoPlayAction(VideoListAdapter adapter, VideoFolderModel.VideoModel video) {
        owner = adapter;
        model = video;
    }

    @Override
    public void onSkip() {}

    @Override
    public void onFinish() {
        Activity activity;
        // When the adapter's activity is null, the run does nothing.
        if ((activity = owner.getActivity()) != null) {
            final Intent intent = new Intent(owner.getActivity(), VideoPlayActivity.class);
            // The model is attached under the "video_model" extra key.
            intent.putExtra("video_model", model);
            activity.startActivity(intent);
        }
    }
}
