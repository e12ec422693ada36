/*
 * The row listener of a VideoListAdapter: onItemClick gets a tapped row's view together with its
 * VideoFolderModel.VideoModel item (the row popup), onItemVideoClick the video the row menu opens,
 * and initViewData is told when the row menu changed a video so the owner shows its list again.
 */
package app.ui.adapter;

import android.view.View;

import com.ralvanix.video.model.VideoFolderModel;

public interface VideoClickListener {
    void onItemClick(View view, VideoFolderModel.VideoModel videoModel);

    void onItemVideoClick(VideoFolderModel.VideoModel videoModel);

    void initViewData();
}
