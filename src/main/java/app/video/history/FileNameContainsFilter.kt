/*
 * A predicate that keeps a video only when its file name, or null for a null video, appears in
 * fileNames.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameContainsFilter(private val fileNames: List<String?>) :
    Function1<VideoFolderModel.VideoModel?, Boolean> {
    override fun invoke(video: VideoFolderModel.VideoModel?): Boolean {
        return fileNames.contains(video?.fileName)
    }
}
