package com.ralvanix.video.model

import java.io.Serializable

/**
 * Three-level nested holder whose innermost value is typed Any, so readers must cast it.
 */
class CommonModel(
) : Serializable {
    var cufxllwaay: CommonModel1? = null

    class CommonModel1 : Serializable {
        var sblwiflr: List<CommonModel2>? = null
    }

    class CommonModel2 : Serializable {
        var sduhchdz: Any? = null
    }
}
