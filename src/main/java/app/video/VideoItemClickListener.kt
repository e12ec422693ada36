/*
 * Handles a click on one video's popup entry by closing the popup first. Type 0 then asks for a new
 * name (VideoSearchCallback), and any other type asks to confirm the delete (VideoListFilter), both
 * bound to this model and activity.
 */
package app.video

import android.view.View
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoListActivity

class VideoItemClickListener(
    private val activity: VideoListActivity,
    private val model: VideoFolderModel.VideoModel,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(VideoListActivity) {
                    activity.dismissPopup()
                    activity.askNewName(VideoSearchCallback(activity, model))
                }
            }
            else -> {
                with(VideoListActivity) {
                    activity.dismissPopup()
                    activity.confirmDelete(VideoListFilter(activity, model))
                }
            }
        }
    }
}
