/*
 * Holds an Int and a holder whose list contains four-string entries, and ServerSkitsAlbumModel
 * reuses those same entries.
 */
package com.ralvanix.video.model

import java.io.Serializable

class ServerAllSkitsModel : Serializable {

    var lhgdfguzccp = 0
    var rwhmdp: ServerAllSkitsModel2? = null

    class ServerAllSkitsModel2 : Serializable {
        var hdpynnzq: List<ServerAllSkitsModel3>? = null
    }

    class ServerAllSkitsModel3 : Serializable {
        var csmrepaga: String? = null
        var ewbqnhsb: String? = null
        var nkcvawt: String? = null
        var wtlqsrv: String? = null
    }
}
