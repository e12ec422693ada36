/*
 * Function object that writes one fixed file name, possibly null, onto each audio model it
 * receives.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioFileNameSetter(
    private val fileName: String?
) : (AudioFolderModel.AudioModel) -> Unit {

    override fun invoke(audio: AudioFolderModel.AudioModel) {
        audio.fileName = fileName
    }
}
