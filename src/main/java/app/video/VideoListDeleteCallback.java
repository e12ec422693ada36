/*
 * Removes one video from every list that holds it once a string result arrives, then redraws the
 * list screen. The result text is not used; the video to remove is given in the constructor. It
 * first filters each folder in the shared AdState.videoFolders cache, then the folder the activity
 * shows, and only then rebinds the activity so the view sees the filtered list.
 */
package app.video;

import com.ralvanix.video.model.VideoFolderModel;
import com.ralvanix.video.view.VideoListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.media.AdState;
import callbacks.StringCallback;
import filters.QueryFilter;

public final class VideoListDeleteCallback implements StringCallback {
   public final VideoListActivity activity;
   public final VideoFolderModel.VideoModel videoModel;

   public VideoListDeleteCallback(VideoListActivity activity, VideoFolderModel.VideoModel videoModel) {
      super();
      this.activity = activity;
      this.videoModel = videoModel;
   }

   @Override
   public final void onResult(String result) {
      List videoFolders = AdState.videoFolders;
      // Drop the video from every cached folder
      if (videoFolders != null) {
         Iterator iterator = videoFolders.iterator();

         while(iterator.hasNext()) {
            VideoFolderModel folder = (VideoFolderModel)iterator.next();
            // Null folders are skipped and stay in the cache.
            if (folder != null) {
               ArrayList filtered;
               filterFolder: {
                  Collection videos = folder.getVideos();
                  if (videos != null) {
                     Stream stream = videos.stream();
                     if (stream != null) {
                        VideoDifferentFileFilter differentFileFilter = new VideoDifferentFileFilter(videoModel);
                        // Keeps the videos that VideoDifferentFileFilter passes for the removed
                        // video; QueryFilter wraps it as the stream predicate.
                        Stream filteredStream = stream.filter(new QueryFilter(differentFileFilter, 24));
                        if (filteredStream != null) {
                           filtered = (ArrayList)filteredStream.collect(Collectors.toList());
                           break filterFolder;
                        }
                     }
                  }

                  // A folder whose video collection is null gets null stored back, not an empty
                  // list.
                  filtered = null;
               }

               // The folder's list is replaced by the newly collected list rather than edited in
               // place.
               folder.setVideos(filtered);
            }
         }
      }

      // Drop the video from the folder shown by the activity
      VideoFolderModel folderModel = this.activity.folderModel;
      if (folderModel != null) {
         ArrayList filtered;
         filterCurrent: {
            Collection videos = folderModel.getVideos();
            if (videos != null) {
               Stream stream = videos.stream();
               if (stream != null) {
                  // The shown folder is filtered with VideoNameFilter, a different test from the
                  // one used for the cache.
                  VideoNameFilter nameFilter = new VideoNameFilter(videoModel);
                  Stream filteredStream = stream.filter(new QueryFilter(nameFilter, 25));
                  if (filteredStream != null) {
                     filtered = (ArrayList)filteredStream.collect(Collectors.toList());
                     break filterCurrent;
                  }
               }
            }

            filtered = null;
         }

         folderModel.setVideos(filtered);
      }

      // Reads folderModel again after filtering, so the bound list is the updated one; with no
      // folder, null is bound.
      VideoFolderModel currentFolder = activity.folderModel;
      VideoListActivity.bindVideoList(activity, currentFolder != null ? currentFolder.getVideos() : null);
   }
}
