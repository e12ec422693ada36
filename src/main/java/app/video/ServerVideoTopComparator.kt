/*
 * Sorts videos whose title (mawnhskekw) contains "top" ahead of the rest; the check is case-sensitive and a
 * null title counts as not top.
 */
package app.video

import com.ralvanix.video.model.ServerVideoModel

object ServerVideoTopComparator :
    (ServerVideoModel.Video, ServerVideoModel.Video) -> Int {
    override fun invoke(
        o1: ServerVideoModel.Video,
        o2: ServerVideoModel.Video
    ): Int {
        val secondIsTop =
            o2.mawnhskekw?.contains("top") ?: false
        return secondIsTop.compareTo(o1.mawnhskekw?.contains("top") ?: false)
    }

}
