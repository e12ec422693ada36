/*
 * Sets each given audio model's fileName to the captured name, which may be null.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioFileNameSetter2(private val fileName: String?) :
    Function1<AudioFolderModel.AudioModel, Unit> {

    override fun invoke(p1: AudioFolderModel.AudioModel) {
        p1.fileName = fileName
    }
}
