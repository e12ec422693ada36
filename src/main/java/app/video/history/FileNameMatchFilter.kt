/*
 * A predicate that is true only when query is non-null and the video's file name contains it,
 * matching case exactly.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameMatchFilter(private val query: String?) : Function1<VideoFolderModel.VideoModel?, Boolean>
{
    override fun invoke(video: VideoFolderModel.VideoModel?): Boolean {
        return query != null && video?.fileName?.contains(query) == true
    }
}
