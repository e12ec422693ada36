/*
 * Receives the clicked view together with its AudioFolderModel.AudioModel item.
 */
package app.ui.adapter;

import android.view.View;

import com.ralvanix.video.model.AudioFolderModel;

public interface AudioClickListener {
    void onItemClick(View view, AudioFolderModel.AudioModel audioModel);
}
