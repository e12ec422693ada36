/*
 * Predicate that keeps ad contents whose contentId equals the given id; a null content never
 * matches.
 */
package ads

import com.ralvanix.video.model.ServerAdConfig
import kotlin.jvm.internal.Lambda

class ContentIdFilter(private val contentId: Long?) : Lambda<Boolean>(1), (ServerAdConfig.ServerAdContent?) -> Boolean {
    override fun invoke(content: ServerAdConfig.ServerAdContent?): Boolean {
        return content?.contentId == contentId
    }
}
