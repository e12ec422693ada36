package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameMismatchFilter(private val video: VideoFolderModel.VideoModel?) : (Any?) -> Boolean {
    override fun invoke(model: Any?): Boolean {
        // True when the file names differ. model must be a non-null VideoModel, or the cast throws.
        return (model as VideoFolderModel.VideoModel).fileName != video?.fileName
    }
}
