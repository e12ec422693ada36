/*
 * The rename result of the local-video popup: every stored video named like the chosen one takes
 * the new name, then the local-video list is shown again.
 */
package app.video.history

import app.media.AdState
import callbacks.StringCallback
import com.ralvanix.video.model.VideoFolderModel

class LocalVideoRenameCallback(
    private val fragment: VideoFragment,
    private val video: VideoFolderModel.VideoModel?
) : StringCallback {
    override fun onResult(newName: String?) {
        AdState.videoFolders?.forEach { folder ->
            folder.videos?.filter(SameFileMatcher(video))?.forEach(FileNameSetter(newName))
        }
        LocalVideoListLoader(fragment).load()
    }
}
