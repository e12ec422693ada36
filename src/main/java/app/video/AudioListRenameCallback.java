/*
 * After a rename succeeds, writes the new name into the matching audio entries in two places.
 * First it updates every folder in the shared AdState.audioFolders list, then the folder open in
 * the list activity, and finally it rebinds the activity's list so the screen shows the change.
 * Each pass builds a filter from the renamed audioModel and a setter holding the new name. These
 * are wrapped in QueryFilter and FunctionConsumer and driven by a stream over the folder's audios.
 */
package app.video;

import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.view.AudioListActivity;

import callbacks.StringCallback;
import filters.QueryFilter;
import app.audio.FunctionConsumer;
import app.media.AdState;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

public final class AudioListRenameCallback implements StringCallback {
    public final AudioListActivity listActivity;
    public final AudioFolderModel.AudioModel audioModel;

    public AudioListRenameCallback(
        AudioListActivity audioListActivity,
        AudioFolderModel.AudioModel audioModel
    ) {
        this.listActivity = audioListActivity;
        this.audioModel = audioModel;
    }

    /**
     * newName is the new name delivered by the rename call, and both setters below receive it
     * unchanged.
     */
    @Override
    public final void onResult(String newName) {
        // Apply the new name to matching entries in every cached folder, then in the open folder
        List<AudioFolderModel> audioFolders = AdState.audioFolders;
        // A null shared list, null folder or null audio collection is skipped rather than thrown
        // on, so the open-folder pass and the rebind still run.
        if (audioFolders != null) {
            for (AudioFolderModel folder : audioFolders) {
                if (folder != null) {
                    Collection audios = folder.getAudios();
                    if (audios != null) {
                        Stream stream = audios.stream();
                        if (stream != null) {
                            // A new matcher and setter are built for each folder, and only the
                            // entries the matcher keeps reach the setter.
                            AudioFileNameMatcher matcher = new AudioFileNameMatcher(this.audioModel);
                            Stream matched = stream.filter(new QueryFilter(matcher, 15));
                            if (matched != null) {
                                AudioFileNameSetter setter = new AudioFileNameSetter(newName);
                                matched.forEach(new FunctionConsumer(setter, 2));
                            }
                        }
                    }
                }
            }
        }
        // The open folder gets its own pass with a different filter and setter pair, so its
        // entries are renamed even if they are not the same objects as those in the shared list.
        AudioFolderModel currentFolder = this.listActivity.folderModel;
        if (currentFolder != null) {
            Collection audios = currentFolder.getAudios();
            if (audios != null) {
                Stream stream = audios.stream();
                if (stream != null) {
                    AudioFileNameEqualFilter filter = new AudioFileNameEqualFilter(this.audioModel);
                    Stream matched = stream.filter(new QueryFilter(filter, 16));
                    if (matched != null) {
                        AudioFileNameSetter setter = new AudioFileNameSetter(newName);
                        matched.forEach(new FunctionConsumer(setter, 3));
                    }
                }
            }
        }
        // folderModel is read again for the rebind. When no folder is open, bindAudioList receives
        // a null list.
        AudioFolderModel folderModel = this.listActivity.folderModel;
        AudioListActivity.bindAudioList(this.listActivity, folderModel != null ? folderModel.getAudios() : null);
    }
}
