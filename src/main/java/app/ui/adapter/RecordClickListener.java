/*
 * Receives RecordAdapter's row taps and its requests to reload the list after a change.
 */
package app.ui.adapter;

import com.ralvanix.video.model.AudioFolderModel;

public interface RecordClickListener {
    void onItemRecordAudioClick(AudioFolderModel.AudioModel model);

    void onItemRecordRefresh();
}
