/*
 * Matches audio models whose file name contains the keyword, ignoring case under the root locale;
 * a null keyword, model or name gives false.
 */
package app.video

import com.ralvanix.video.model.AudioFolderModel
import java.util.Locale

class SearchQuery(private val keyword: String?) : (AudioFolderModel.AudioModel?) -> Boolean {
    override fun invoke(model: AudioFolderModel.AudioModel?): Boolean {
        return keyword?.let {
            model?.fileName?.lowercase(Locale.ROOT)?.contains(it.lowercase(Locale.ROOT))
        } ?: false
    }

}
