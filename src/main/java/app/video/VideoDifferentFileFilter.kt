/*
 * Keeps videos whose file name differs from the given model's; with a null model, only videos with
 * a non-null name pass.
 */
package app.video

import com.ralvanix.video.model.VideoFolderModel

class VideoDifferentFileFilter(val model: VideoFolderModel.VideoModel?) :
    (VideoFolderModel.VideoModel) -> Boolean {
    override fun invoke(videoModel: VideoFolderModel.VideoModel): Boolean {
        return videoModel.fileName != model?.fileName
    }

}
