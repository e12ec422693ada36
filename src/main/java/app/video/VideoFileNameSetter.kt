/*
 * Function object that assigns one fixed file name, possibly null, to each video model passed in.
 */
package app.video

import com.ralvanix.video.model.VideoFolderModel

class VideoFileNameSetter(
    private val fileName: String?
) : (VideoFolderModel.VideoModel) -> Unit {

    override fun invoke(video: VideoFolderModel.VideoModel) {
        video.fileName = fileName
    }
}
