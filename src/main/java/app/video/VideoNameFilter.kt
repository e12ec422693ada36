/*
 * Keeps models whose fileName differs from that of video; if video is null, only models with a
 * non-null fileName pass.
 */
package app.video

import com.ralvanix.video.model.VideoFolderModel

class VideoNameFilter(
    val video: VideoFolderModel.VideoModel?
) : (VideoFolderModel.VideoModel) -> Boolean {

    override fun invoke(model: VideoFolderModel.VideoModel): Boolean {
        return model.fileName != video?.fileName
    }
}
