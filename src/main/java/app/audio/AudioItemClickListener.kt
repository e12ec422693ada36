/*
 * Click handler for an audio item's popup menu. Action 0 closes the popup and asks the activity to
 * rename the model; any other action closes it and asks for deletion.
 */
package app.audio

import android.view.View
import com.ralvanix.video.model.AudioFolderModel.AudioModel
import com.ralvanix.video.view.VideoBaseActivity

class AudioItemClickListener(
        val owner: AudioFragment, val activity: VideoBaseActivity?, val audioModel: AudioModel?, val action: Int
) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {// rename
                owner.dismissPopup()
                // With a null activity, only the popup is dismissed.
                activity?.showRenameDialog(AudioRenameCallback(owner, audioModel))
            }
            else -> {
                owner.dismissPopup()
                activity?.showDeleteDialog(AudioDeleteCallback(owner, audioModel))
            }
        }
    }

}
