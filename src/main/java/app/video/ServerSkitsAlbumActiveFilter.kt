/*
 * Passes only albums whose type (dhwskwlx, the album's only Int) is 1; a null album or type counts as 0 and is rejected.
 */
package app.video

import com.ralvanix.video.model.ServerSkitsAlbumModel

object ServerSkitsAlbumActiveFilter : (ServerSkitsAlbumModel.Album?) -> Boolean {
    override fun invoke(
        album: ServerSkitsAlbumModel.Album?
    ): Boolean {
        return (album?.dhwskwlx ?: 0) == 1
    }

}
