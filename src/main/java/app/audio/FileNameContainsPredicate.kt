/*
 * Case-insensitive substring test on an audio model's file name.
 */
package app.audio

import com.ralvanix.video.model.AudioFolderModel
import kotlin.jvm.internal.Lambda

/**
 * Matches audio models whose file name contains the keyword, ignoring case.
 * A missing keyword matches nothing.
 */
class FileNameContainsPredicate(private val keyword: String?) : Lambda<Boolean>(1), (AudioFolderModel.AudioModel?) -> Boolean {

    override fun invoke(model: AudioFolderModel.AudioModel?): Boolean {
        if (keyword == null) return false
        // Both sides are lowercased, so the keyword "Song" matches "my_song.mp3"; a null model or
        // file name gives false.
        val name = model?.fileName?.lowercase()
        return name?.contains(keyword.lowercase()) == true
    }
}
