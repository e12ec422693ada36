/*
 * Predicate that passes audio models whose file name equals the captured model's; a null model
 * compares against null.
 */
package app.audio

import com.ralvanix.video.model.AudioFolderModel.AudioModel
import kotlin.jvm.internal.Lambda

class FileNameEqualsFilter(
        val audio: AudioModel?
) :
        Lambda<Boolean>(1), Function1<AudioModel, Boolean> {

    override fun invoke(audioModel: AudioModel): Boolean {
        return audioModel.fileName == audio?.fileName
    }

}
