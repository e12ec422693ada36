/*
 * The delete confirmation of the local-video popup: the chosen video leaves every stored folder,
 * then the local-video list is shown again.
 */
package app.video.history

import app.media.AdState
import callbacks.StringCallback
import com.ralvanix.video.model.VideoFolderModel

class LocalVideoDeleteCallback(
    private val fragment: VideoFragment,
    private val video: VideoFolderModel.VideoModel?
) : StringCallback {
    override fun onResult(result: String?) {
        AdState.videoFolders?.forEach { folder ->
            folder.videos = folder.videos?.filterTo(ArrayList(), FileNameMismatchFilter(video))
        }
        LocalVideoListLoader(fragment).load()
    }
}
