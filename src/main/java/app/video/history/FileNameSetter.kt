/*
 * A callback that writes the file name it was built with, which may be null, into each video it is
 * applied to.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameSetter(private val fileName: String?) :
    Function1<VideoFolderModel.VideoModel, kotlin.Unit> {
    override fun invoke(video: VideoFolderModel.VideoModel) {
        video.fileName = fileName
    }
}
