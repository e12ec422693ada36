/*
 * Handles a tap on an audio item's popup action. Index 0 opens the rename dialog with an
 * AudioListRenameCallback, and any other index the delete dialog with an AudioListDeleteCallback. Both paths dismiss the
 * popup first and pass on the model, which may be null.
 */
package app.video

import android.view.View
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.view.AudioListActivity

class AudioListMenuClickListener(
    private val activity: AudioListActivity,
    private val model: AudioFolderModel.AudioModel?,
    private val actionIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                activity.dismissPopup()
                activity.showRenameDialog(AudioListRenameCallback(activity, model))
            }

            else -> {
                activity.dismissPopup()
                activity.showDeleteDialog(AudioListDeleteCallback(activity, model))
            }
        }
    }
}
