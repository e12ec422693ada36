package app.video.history

import android.view.View
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoBaseActivity

class LocalVideoMenuClickListener(
    private val fragment: VideoFragment,
    private val activity: VideoBaseActivity?,
    private val video: VideoFolderModel.VideoModel?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches close the popup first. Action 0 asks for a new name; any other value asks
        // to confirm the delete.
        when (action) {
            0 -> {
                fragment.dismissPopup()
                activity?.showRenameDialog(LocalVideoRenameCallback(fragment, video))
            }
            else -> {
                fragment.dismissPopup()
                activity?.showDeleteDialog(LocalVideoDeleteCallback(fragment, video))
            }
        }
    }
}
