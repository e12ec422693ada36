package com.ralvanix.video.model

import java.io.Serializable

/**
 * Three-level nested holder whose innermost value is typed Any, so readers must cast it.
 */
class CommonModel(
) : Serializable {
    var cufxllwaay: Data? = null

    class Data : Serializable {
        var sblwiflr: List<Entry>? = null
    }

    class Entry : Serializable {
        var sduhchdz: Any? = null
    }
}
