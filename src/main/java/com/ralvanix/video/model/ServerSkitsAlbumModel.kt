/*
 * Holds an Int and a holder listing album entries, each with strings and its own list of
 * ServerAllSkitsModel3 entries.
 */
package com.ralvanix.video.model

import java.io.Serializable

class ServerSkitsAlbumModel : Serializable {

    var mkjesdzjtufv = 0
    var miklfafv: ServerSkitsAlbumModel2? = null

    class ServerSkitsAlbumModel2 : Serializable {
        var ylfjirgvca: List<ServerSkitsAlbumModel3>? = null
    }

    class ServerSkitsAlbumModel3 : Serializable {
        var dvwkoyw: String? = null
        var hjsgzhinc: String? = null
        var rrjwhc: String? = null
        var slncboeova: String? = null
        var allSkitsModel3: List<ServerAllSkitsModel.ServerAllSkitsModel3>? = null
        var yghxqffwvys: String? = null
        /**
         * Starts at 1, unlike the Int fields in the other models, which start at 0.
         */
        var dhwskwlx: Int = 1
    }
}
