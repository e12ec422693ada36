/*
 * Predicate keeping audio models named like the target; with a null target, only models with a
 * null name pass.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioFileNameEqualFilter(
    private val target: AudioFolderModel.AudioModel?
) : (AudioFolderModel.AudioModel) -> Boolean {

    override fun invoke(audio: AudioFolderModel.AudioModel): Boolean {
        return audio.fileName == target?.fileName
    }
}
