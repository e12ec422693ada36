/*
 * Accepts an audio whose file name is in the list. A null model tests whether the list holds a
 * null entry.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel

class AudioInListFilter(private val list: ArrayList<String?>) : (AudioFolderModel.AudioModel?) -> Boolean {
    override fun invoke(model: AudioFolderModel.AudioModel?): Boolean {
        return list.contains(model?.fileName)
    }
}
