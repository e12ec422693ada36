/*
 * Keeps audios whose file name differs from the given model's. With no model, only audios whose
 * file name is null are dropped.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioNameMismatchFilter(private val model: AudioFolderModel.AudioModel?) : (AudioFolderModel.AudioModel) -> Boolean {
    override fun invoke(audio: AudioFolderModel.AudioModel): Boolean {
        return model?.fileName != audio.fileName
    }
}
