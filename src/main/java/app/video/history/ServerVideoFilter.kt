/*
 * A predicate for server videos: true only when query is non-null and the videoId contains
 * it, ignoring case (the id is the video's link, xrnuytdxt).
 */
package app.video.history

import com.ralvanix.video.model.ServerVideoModel

class ServerVideoFilter(private val query: String?) :
    Function1<ServerVideoModel.Video?, Boolean> {
    override fun invoke(video: ServerVideoModel.Video?): Boolean {
        // A null item or null videoId gives null, which is not true, so it is filtered out.
        return query != null && video?.xrnuytdxt?.lowercase()
            ?.contains(query.lowercase()) == true
    }
}
