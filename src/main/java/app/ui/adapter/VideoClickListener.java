/*
 * Receives the clicked view together with its VideoFolderModel.VideoModel item.
 */
package app.ui.adapter;

import android.view.View;

import com.ralvanix.video.model.VideoFolderModel;

public interface VideoClickListener {
    void onItemClick(View view, VideoFolderModel.VideoModel videoModel);
}
