/*
 * Holds an Int and a holder whose list contains four-string entries, and ServerSkitsAlbumModel
 * reuses those same entries.
 */
package com.ralvanix.video.model

import java.io.Serializable

class ServerAllSkitsModel : Serializable {

    var lhgdfguzccp = 0
    var rwhmdp: EpisodeList? = null

    class EpisodeList : Serializable {
        var hdpynnzq: List<Episode>? = null
    }

    class Episode : Serializable {
        var csmrepaga: String? = null
        var ewbqnhsb: String? = null
        var nkcvawt: String? = null
        var wtlqsrv: String? = null
    }
}
