/*
 * Returns true when a video's fileName equals the captured model's; with a null model, only videos
 * with a null fileName match.
 */
package app.video

import com.ralvanix.video.model.VideoFolderModel

class VideoFileNameEqualsPredicate(private val model: VideoFolderModel.VideoModel?) :
    Function1<VideoFolderModel.VideoModel, Boolean> {
    override fun invoke(video: VideoFolderModel.VideoModel): Boolean {
        return video.fileName == model?.fileName
    }
}
