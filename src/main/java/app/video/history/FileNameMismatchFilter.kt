package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameMismatchFilter(private val video: VideoFolderModel.VideoModel?) : (Any?) -> Boolean {
    override fun invoke(v: Any?): Boolean {
        // True when the file names differ. v must be a non-null VideoModel, or the cast throws.
        return (v as VideoFolderModel.VideoModel).fileName != video?.fileName
    }
}
