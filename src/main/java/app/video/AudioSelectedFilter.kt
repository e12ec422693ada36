/*
 * Keeps audio models whose file name is in the list; a null model or name matches only a null
 * entry.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioSelectedFilter(private val fileNames: ArrayList<String?>) : (AudioFolderModel.AudioModel?) -> Boolean {
    override fun invoke(audioModel: AudioFolderModel.AudioModel?): Boolean {
        return fileNames.contains(audioModel?.fileName)
    }

}
