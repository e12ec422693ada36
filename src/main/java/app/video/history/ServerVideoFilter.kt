/*
 * A predicate for server videos: true only when query is non-null and the video's link
 * (xrnuytdxt) contains it, ignoring case.
 */
package app.video.history

import com.ralvanix.video.model.ServerVideoModel

class ServerVideoFilter(private val query: String?) :
    Function1<ServerVideoModel.Video?, Boolean> {
    override fun invoke(video: ServerVideoModel.Video?): Boolean {
        // A null item or null link gives null, which is not true, so it is filtered out.
        return query != null && video?.xrnuytdxt?.lowercase()
            ?.contains(query.lowercase()) == true
    }
}
