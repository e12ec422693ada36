/*
 * Sets the given file name on each video model it is applied to.
 */
package app.video

import com.ralvanix.video.model.VideoFolderModel

class SetFileNameFunction(private val fileName: String) : (VideoFolderModel.VideoModel) -> Unit {
    override fun invoke(model: VideoFolderModel.VideoModel) {
        model.fileName = fileName
    }
}
