/*
 * Predicate matching videos whose file name equals the target's; a null target matches only videos
 * with null names.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class SameFileMatcher(
    private val target: VideoFolderModel.VideoModel?
) : (VideoFolderModel.VideoModel) -> Boolean {

    override fun invoke(video: VideoFolderModel.VideoModel): Boolean {
        return video.fileName == target?.fileName
    }
}
