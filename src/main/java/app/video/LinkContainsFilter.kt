/*
 * Matches video models whose link (xrnuytdxt) contains the text, ignoring case. A null text, model or id
 * never matches.
 */
package app.video

import com.ralvanix.video.model.ServerVideoModel

class LinkContainsFilter(private val text: String?) : (ServerVideoModel.ServerVideoModel3?) -> Boolean {
    override fun invoke(model: ServerVideoModel.ServerVideoModel3?): Boolean {
        return text != null && model?.xrnuytdxt?.lowercase()?.contains(text.lowercase()) == true
    }
}
