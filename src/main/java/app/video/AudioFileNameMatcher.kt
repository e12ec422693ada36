/*
 * Predicate matching audio models whose file name equals the given model's; with a null model,
 * only models with a null name match.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioFileNameMatcher(
    private val model: AudioFolderModel.AudioModel?
) : (AudioFolderModel.AudioModel) -> Boolean {

    override fun invoke(audio: AudioFolderModel.AudioModel): Boolean {
        return audio.fileName == model?.fileName
    }
}
