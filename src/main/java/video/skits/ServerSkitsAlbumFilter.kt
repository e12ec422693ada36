/*
 * Accepts only non-null albums whose type (dhwskwlx, the album's only Int) is 1; rejects everything else, including null.
 */
package video.skits

import com.ralvanix.video.model.ServerSkitsAlbumModel

object ServerSkitsAlbumFilter: Function1<ServerSkitsAlbumModel.Album?, Boolean> {
    override operator fun invoke(vo: ServerSkitsAlbumModel.Album?): Boolean {
        return  vo != null && vo.dhwskwlx == 1;
    }
}
