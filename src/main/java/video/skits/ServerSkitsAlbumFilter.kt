/*
 * Accepts only non-null albums whose type (dhwskwlx, the album's only Int) is 1; rejects everything else, including null.
 */
package video.skits

import com.ralvanix.video.model.ServerSkitsAlbumModel

object ServerSkitsAlbumFilter: Function1<ServerSkitsAlbumModel.Album?, Boolean> {
    override operator fun invoke(album: ServerSkitsAlbumModel.Album?): Boolean {
        return  album != null && album.dhwskwlx == 1;
    }
}
