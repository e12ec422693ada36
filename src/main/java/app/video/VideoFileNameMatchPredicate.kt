/*
 * Matches any video whose fileName equals the captured model's; when the model is null, only
 * null-named videos match.
 */
package app.video

import com.ralvanix.video.model.VideoFolderModel

class VideoFileNameMatchPredicate(private val model: VideoFolderModel.VideoModel?) :
    Function1<VideoFolderModel.VideoModel, Boolean> {
    override fun invoke(video: VideoFolderModel.VideoModel): Boolean {
        return video.fileName == model?.fileName
    }
}
