/*
 * Predicate keeping audio models whose name differs from the given model's; with a null model,
 * only models with a non-null name pass.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioFileNameNotEqualFilter(
    private val model: AudioFolderModel.AudioModel?
) : (AudioFolderModel.AudioModel) -> Boolean {

    override fun invoke(audio: AudioFolderModel.AudioModel): Boolean {
        return audio.fileName != model?.fileName
    }
}
