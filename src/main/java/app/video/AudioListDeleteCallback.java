/*
 * Removes one audio entry from the shared folder cache and from the folder on screen once a string
 * result arrives, then rebinds AudioListActivity. The result text is ignored; the entry to remove
 * comes from the constructor. Each folder's list is rebuilt with a stream filter and stored back,
 * so the lists are replaced rather than edited in place.
 */
package app.video;

import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.view.AudioListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.media.AdState;
import callbacks.StringCallback;
import filters.QueryFilter;

public final class AudioListDeleteCallback implements StringCallback {
   public final AudioListActivity activity;
   public final AudioFolderModel.AudioModel audioModel;

   public AudioListDeleteCallback(AudioListActivity activity, AudioFolderModel.AudioModel audioModel) {
      super();
      this.activity = activity;
      this.audioModel = audioModel;
   }

   @Override
   public final void onResult(String result) {
      List audioFolders = AdState.audioFolders;
      // Drop the audio from every cached folder
      if (audioFolders != null) {
         Iterator iterator = audioFolders.iterator();

         while(iterator.hasNext()) {
            AudioFolderModel folder = (AudioFolderModel)iterator.next();
            // Null folders are skipped and stay in the cache.
            if (folder != null) {
               ArrayList filtered;
               filterFolder: {
                  Collection audios = folder.getAudios();
                  if (audios != null) {
                     Stream stream = audios.stream();
                     if (stream != null) {
                        AudioNameMismatchFilter mismatchFilter = new AudioNameMismatchFilter(audioModel);
                        // Keeps the entries that AudioNameMismatchFilter passes for the removed
                        // audio; QueryFilter wraps it as the stream predicate.
                        Stream filteredStream = stream.filter(new QueryFilter(mismatchFilter, 17));
                        if (filteredStream != null) {
                           filtered = (ArrayList)filteredStream.collect(Collectors.toList());
                           break filterFolder;
                        }
                     }
                  }

                  // A folder with a null audio collection gets null stored back, not an empty
                  // list.
                  filtered = null;
               }

               folder.setAudios(filtered);
            }
         }
      }

      // Drop the audio from the folder shown by the activity
      // The shown folder is handled after the cache, so both are filtered before the rebind.
      AudioFolderModel folderModel = activity.folderModel;
      if (folderModel != null) {
         ArrayList filtered;
         filterCurrent: {
            Collection audios = folderModel.getAudios();
            if (audios != null) {
               Stream stream = audios.stream();
               if (stream != null) {
                  // The shown folder is filtered with AudioFileNameNotEqualFilter, a different
                  // test from the one used for the cache.
                  AudioFileNameNotEqualFilter notEqualFilter = new AudioFileNameNotEqualFilter(audioModel);
                  Stream filteredStream = stream.filter(new QueryFilter(notEqualFilter, 18));
                  if (filteredStream != null) {
                     filtered = (ArrayList)filteredStream.collect(Collectors.toList());
                     break filterCurrent;
                  }
               }
            }

            filtered = null;
         }

         folderModel.setAudios(filtered);
      }

      // Reads folderModel again after the update, so the bound list is the filtered one; with no
      // folder, null is bound.
      AudioFolderModel currentFolder = activity.folderModel;
      AudioListActivity.bindAudioList(activity, currentFolder != null ? currentFolder.getAudios() : null);
   }
}
