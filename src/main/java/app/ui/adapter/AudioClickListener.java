/*
 * AudioFolderAdapter's row handler: the row's popup (with the view it is placed beside), opening an
 * audio, and reloading the list after the row menu changed a file.
 */
package app.ui.adapter;

import android.view.View;

import com.ralvanix.video.model.AudioFolderModel;

public interface AudioClickListener {
    void onItemClick(View view, AudioFolderModel.AudioModel audioModel);

    void onItemAudioClick(AudioFolderModel.AudioModel audioModel);

    void initViewData();
}
