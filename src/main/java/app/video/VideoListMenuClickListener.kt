/*
 * Handles a click on one video's popup entry by closing the popup first. Type 0 then asks for a new
 * name (VideoListRenameCallback), and any other type asks to confirm the delete
 * (VideoListDeleteCallback), both bound to this model and activity.
 */
package app.video

import android.view.View
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoListActivity

class VideoListMenuClickListener(
    private val activity: VideoListActivity,
    private val model: VideoFolderModel.VideoModel,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.dismissPopup()
                activity.askNewName(VideoListRenameCallback(activity, model))
            }
            else -> {
                activity.dismissPopup()
                activity.confirmDelete(VideoListDeleteCallback(activity, model))
            }
        }
    }
}
