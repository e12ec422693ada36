/*
 * Wraps a captured file name as a one-argument function that writes that name onto every audio
 * model it receives.
 */
package app.audio

import com.ralvanix.video.model.AudioFolderModel
import kotlin.jvm.internal.Lambda

/**
 * Sets the captured file name on an audio model.
 */
class SetFileNameAction(private val fileName: String?) : Lambda<Unit>(1), (AudioFolderModel.AudioModel) -> Unit {
    override fun invoke(model: AudioFolderModel.AudioModel) {
        model.fileName = fileName
    }
}
