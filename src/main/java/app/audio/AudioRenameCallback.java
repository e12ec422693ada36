/*
 * Runs after an audio is renamed, applying the new name to the cached folders and refreshing the
 * fragment. Folders accepted by ListFilter(3) are visited. In each one, every audio that
 * FileNameEqualsFilter, built from this.audio, accepts is passed to SetFileNameAction(name)
 * through FunctionConsumer. The folders' audio lists are never replaced, only their entries are
 * handed to the action. The audios of the visited folders are then flattened and passed to
 * AudioFragment.updateList.
 */
package app.audio;

import android.util.Log;

import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.model.AudioFolderModel.AudioModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import callbacks.StringCallback;
import filters.QueryFilter;
import app.media.AdState;

public final class AudioRenameCallback implements StringCallback {
    public final AudioFragment fragment;
    /**
     * The audio whose name selects which entries are renamed.
     */
    public final AudioModel audio;

    public AudioRenameCallback(AudioFragment fragment, AudioModel audio) {
        this.fragment = fragment;
        this.audio = audio;
    }

    @Override
    public final void onResult(String name) {
        List<AudioFolderModel> cachedFolders = AdState.audioFolders;
        Stream<AudioFolderModel> stream;
        Stream<AudioFolderModel> localFolderStream;
        List<AudioFolderModel> localFolders = null;
        // A null cache skips all renaming, and updateList then receives an empty list.
        if (cachedFolders != null && (stream = cachedFolders.stream()) != null && (localFolderStream = stream.filter(new ListFilter(3))) != null) {
            localFolders = localFolderStream.collect(Collectors.toList());
        }
        if (localFolders != null) {
            for (AudioFolderModel folderModel : localFolders) {
                if (folderModel != null) {
                    List<AudioModel> currentList = folderModel.getAudios();
                    Stream<AudioModel> audioStream;
                    // Apply the new name to the matching audio
                    if (currentList != null && (audioStream = currentList.stream()) != null) {
                        // Every matching entry in every visited folder is handed to the action;
                        // when nothing matches, no entry changes.
                        Stream<AudioModel> matchingAudios = audioStream.filter(new QueryFilter(new FileNameEqualsFilter(this.audio), 3));
                        if (matchingAudios != null) {
                            matchingAudios.forEach(new FunctionConsumer(new SetFileNameAction(name), 0));
                        }
                    }
                }
            }
        }
        // Folders ListFilter(3) rejects are not included in the refreshed list.
        ArrayList<AudioModel> audioModels = new ArrayList<>();
        if (localFolders != null) {
            for (AudioFolderModel folderModel : localFolders) {
                if (folderModel != null) {
                    ArrayList<AudioModel> audios = folderModel.getAudios();
                    if (audios != null) {
                        audioModels.addAll(audios);
                    }
                }
            }
        }
        Log.d("VideoUtils", "getAudioList: " + audioModels);
        // The fragment is refreshed even when no entry matched the audio.
        AudioFragment.updateList(fragment, audioModels);
    }

}
