/*
 * Predicate that matches the same single content id that NativeAdListener checks on a click; a
 * null content never matches.
 */
package ads

import com.ralvanix.video.model.ServerAdConfig

object SpecialContentFilter : (ServerAdConfig.ServerAdContent?) -> Boolean {
    override fun invoke(it: ServerAdConfig.ServerAdContent?): Boolean {
        return it?.contentId == 1894294234123735040L
    }
}
