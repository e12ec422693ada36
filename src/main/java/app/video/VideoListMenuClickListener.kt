/*
 * Handles a click on one video by clearing the list's selection first. Type 0 then asks for a new
 * name with a VideoListRenameCallback, and any other type confirms the delete with a
 * VideoListDeleteCallback, both bound to this model and activity.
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
                activity.clearSelection()
                activity.searchVideos(VideoListRenameCallback(activity, model))
            }
            else -> {
                activity.clearSelection()
                activity.applyFilter(VideoListDeleteCallback(activity, model))
            }
        }
    }
}
