/*
 * A predicate for server videos: true only when folderName is non-null and the videoId contains
 * it, ignoring case (the id is the video's link, xrnuytdxt).
 */
package app.video.history

import com.ralvanix.video.model.ServerVideoModel

class ServerVideoFilter(private val folderName: String?) :
    Function1<ServerVideoModel.Video?, Boolean> {
    override fun invoke(res3: ServerVideoModel.Video?): Boolean {
        // A null item or null videoId gives null, which is not true, so it is filtered out.
        return folderName != null && res3?.xrnuytdxt?.lowercase()
            ?.contains(folderName.lowercase()) == true
    }
}
