/*
 * A predicate that is true only when folderName is non-null and the video's file name contains it,
 * matching case exactly.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameMatchFilter(private val folderName: String?) : Function1<VideoFolderModel.VideoModel?, Boolean>
{
    override fun invoke(video: VideoFolderModel.VideoModel?): Boolean {
        return folderName != null && video?.fileName?.contains(folderName) == true
    }
}
