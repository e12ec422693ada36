/*
 * Predicate that matches config params whose key is exactly "cici_show_tp".
 */
package ads

import com.ralvanix.video.model.VideoConfigModel

object TpShowFilter : (VideoConfigModel.VideoConfigModelParams) -> Boolean {
    override fun invoke(it: VideoConfigModel.VideoConfigModelParams): Boolean {
        return "cici_show_tp" == it.key
    }
}
