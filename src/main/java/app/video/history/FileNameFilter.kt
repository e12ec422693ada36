/*
 * Predicate that is true only when a non-null video's file name contains the non-null query,
 * case-sensitively.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class FileNameFilter(
    private val query: String?
) : (VideoFolderModel.VideoModel?) -> Boolean {

    override fun invoke(model: VideoFolderModel.VideoModel?): Boolean {
        return query?.let {
            model?.fileName?.contains(it)
        } == true
    }
}
