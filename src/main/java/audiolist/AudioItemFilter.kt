/*
 * Predicate that keeps the audio folders stored on the device, like ListFilter's tags 0 to 4; a
 * null folder is dropped.
 */
package audiolist

import com.ralvanix.video.model.AudioFolderModel

object AudioItemFilter : (AudioFolderModel?) -> Boolean {
    override fun invoke(it: AudioFolderModel?): Boolean = it != null && it.isLocal
}
