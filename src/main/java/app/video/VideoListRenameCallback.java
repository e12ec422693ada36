/*
 * Runs after a video rename succeeds and applies the new name to every matching video model. It
 * first updates each folder in the shared AdState.videoFolders list, then the folder open in
 * VideoListActivity, and last rebinds the activity's list so the new name shows. Each pass streams
 * a folder's videos through a predicate built from the renamed videoModel and hands the survivors
 * to a setter holding newName. QueryFilter and FunctionConsumer adapt those objects to the
 * stream's filter and forEach.
 */
package app.video;

import com.ralvanix.video.model.VideoFolderModel;
import com.ralvanix.video.view.VideoListActivity;

import callbacks.StringCallback;
import filters.QueryFilter;
import app.audio.FunctionConsumer;
import app.media.AdState;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

public final class VideoListRenameCallback implements StringCallback {
    public final VideoListActivity activity;
    public final VideoFolderModel.VideoModel videoModel;

    public VideoListRenameCallback(
        VideoListActivity videoListActivity,
        VideoFolderModel.VideoModel videoModel
    ) {
        this.activity = videoListActivity;
        this.videoModel = videoModel;
    }

    /**
     * newName is the value the rename produced, and both setters receive it unchanged.
     */
    @Override
    public final void onResult(String newName) {
        // Apply the new name to matching entries in every cached folder, then in the open folder
        List<VideoFolderModel> videoFolders = AdState.videoFolders;
        // Null lists, folders and video collections are skipped, so one empty folder does not stop
        // the others or the open-folder pass.
        if (videoFolders != null) {
            for (VideoFolderModel folder : videoFolders) {
                if (folder != null) {
                    Collection videos = folder.getVideos();
                    if (videos != null) {
                        Stream stream = videos.stream();
                        if (stream != null) {
                            // The predicate decides which entries match the renamed model, and
                            // only those entries reach the setter that writes newName.
                            VideoFileNameEqualsPredicate predicate = new VideoFileNameEqualsPredicate(this.videoModel);
                            Stream matched = stream.filter(new QueryFilter(predicate, 22));
                            if (matched != null) {
                                SetFileNameFunction setter = new SetFileNameFunction(newName);
                                matched.forEach(new FunctionConsumer(setter, 4));
                            }
                        }
                    }
                }
            }
        }
        // The open folder is updated with its own predicate and setter, so its entries change even
        // when they are separate objects from those in the shared list.
        VideoFolderModel currentFolder = this.activity.folderModel;
        if (currentFolder != null) {
            Collection videos = currentFolder.getVideos();
            if (videos != null) {
                Stream stream = videos.stream();
                if (stream != null) {
                    VideoFileNameMatchPredicate predicate = new VideoFileNameMatchPredicate(this.videoModel);
                    Stream matched = stream.filter(new QueryFilter(predicate, 23));
                    if (matched != null) {
                        VideoFileNameSetter setter = new VideoFileNameSetter(newName);
                        matched.forEach(new FunctionConsumer(setter, 5));
                    }
                }
            }
        }
        // folderModel is read afresh for the rebind. With no folder open, bindVideoList is given a
        // null list.
        VideoFolderModel folderModel = this.activity.folderModel;
        VideoListActivity.bindVideoList(
                this.activity,
                folderModel != null ? folderModel.getVideos() : null
        );
    }
}
