/*
 * Holds an Int and a holder listing album entries, each with strings and its own list of
 * ServerAllSkitsModel.Episode entries.
 */
package com.ralvanix.video.model

import java.io.Serializable

class ServerSkitsAlbumModel : Serializable {

    var mkjesdzjtufv = 0
    var miklfafv: AlbumList? = null

    class AlbumList : Serializable {
        var ylfjirgvca: List<Album>? = null
    }

    class Album : Serializable {
        var dvwkoyw: String? = null
        var hjsgzhinc: String? = null
        var rrjwhc: String? = null
        var slncboeova: String? = null
        var episodes: List<ServerAllSkitsModel.Episode>? = null
        var yghxqffwvys: String? = null
        /**
         * Starts at 1, unlike the Int fields in the other models, which start at 0.
         */
        var dhwskwlx: Int = 1
    }
}
