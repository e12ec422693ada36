/*
 * Matches video models whose link (xrnuytdxt) contains the text, ignoring case. A null text, model or id
 * never matches.
 */
package app.video

import com.ralvanix.video.model.ServerVideoModel

class LinkContainsFilter(private val text: String?) : (ServerVideoModel.Video?) -> Boolean {
    override fun invoke(model: ServerVideoModel.Video?): Boolean {
        return text != null && model?.xrnuytdxt?.lowercase()?.contains(text.lowercase()) == true
    }
}
