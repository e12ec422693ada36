/*
 * Predicate that keeps every ad content except the special one SpecialContentFilter matches; a
 * null content is kept.
 */
package ads

import com.ralvanix.video.model.ServerAdConfig

object IdNotEqualFilter : (ServerAdConfig.ServerAdContent?) -> Boolean {
    override fun invoke(it: ServerAdConfig.ServerAdContent?): Boolean {
        return it?.contentId != 1894294234123735040L
    }
}
