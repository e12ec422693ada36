package app.video.history

import android.view.View
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoBaseActivity

class VideoItemClickListener(
    private val fragment: VideoHistoryHost,
    private val activity: VideoBaseActivity?,
    private val video: VideoFolderModel.VideoModel?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches request permission first. Action 0 opens through openWithAd; any other
        // value opens through openVideo.
        when (action) {
            0 -> {
                fragment.requestVideoPermission()
                activity?.openWithAd(AdCallback(fragment, video))
            }
            else -> {
                fragment.requestVideoPermission()
                activity?.openVideo(VideoOpenAction(fragment, video))
            }
        }
    }
}
