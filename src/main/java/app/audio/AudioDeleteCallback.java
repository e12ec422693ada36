/*
 * Runs after an audio is deleted, removing it from the cached folders and refreshing the fragment.
 * Only folders accepted by ListFilter(4) are visited. Each of them gets a new audio list holding
 * the entries that FileNameNotEqualsFilter, built from this.audio, accepts. The collected folders
 * are the same objects held in AdState.audioFolders, so setAudios changes the shared cache. The
 * pruned audios are then flattened and passed to AudioFragment.updateList.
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

public final class AudioDeleteCallback implements StringCallback {
    public final AudioFragment fragment;
    /**
     * The audio whose name the filters compare against.
     */
    public final AudioModel audio;

    public AudioDeleteCallback(AudioFragment fragment, AudioModel audio) {
        this.fragment = fragment;
        this.audio = audio;
    }

    @Override
    public final void onResult(String result) {
        List<AudioFolderModel> cachedFolders = AdState.audioFolders;
        Stream<AudioFolderModel> stream;
        Stream<AudioFolderModel> localFolderStream;
        List<AudioFolderModel> localFolders = null;
        // When the cache is null, nothing is changed and updateList receives an empty list.
        if (cachedFolders != null && (stream = cachedFolders.stream()) != null && (localFolderStream = stream.filter(new ListFilter(4))) != null) {
            localFolders = localFolderStream.collect(Collectors.toList());
        }
        if (localFolders != null) {
            for (AudioFolderModel folderModel : localFolders) {
                if (folderModel == null)
                    continue;
                List<AudioModel> currentList = folderModel.getAudios();
                Stream<AudioModel> audioStream;
                List<AudioModel> remainingAudios = null;
                // Keep every audio except the deleted one
                if (currentList != null && (audioStream = currentList.stream()) != null) {
                    // For example, a folder holding a, b and c, with b deleted, is left holding a
                    // and c.
                    Stream<AudioModel> otherAudios = audioStream.filter(new QueryFilter(new FileNameNotEqualsFilter(this.audio), 4));
                    if (otherAudios != null) {
                        remainingAudios = otherAudios.collect(Collectors.toList());
                    }
                }
                // If the folder had no audio list, remainingAudios is null and the folder's audios
                // are set to null, which the flattening loop below then skips.
                folderModel.setAudios((ArrayList<AudioModel>) remainingAudios);
            }
        }
        // The refreshed list covers only folders ListFilter(4) accepted, not every cached folder.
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
        AudioFragment.updateList(fragment, audioModels);
    }
}
