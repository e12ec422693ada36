/*
 * Matches an audio model when its file name contains the query case-sensitively; a null query,
 * model or name gives false.
 */
package app.audio

import com.ralvanix.video.model.AudioFolderModel

class FileNameFilter(private val query: String?) :
    (AudioFolderModel.AudioModel?) -> Boolean {
    override fun invoke(model: AudioFolderModel.AudioModel?): Boolean {
        return query?.let { model?.fileName?.contains(it, ignoreCase = false) } == true
    }
}
