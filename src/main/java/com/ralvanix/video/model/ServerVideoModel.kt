/*
 * Holds an Int and a holder listing video entries, whose fields are nullable strings apart from
 * the format.
 */
package com.ralvanix.video.model

import java.io.Serializable

class ServerVideoModel : Serializable {
    var jdxpiis = 0
    var frehzh: VideoList? = null

    class VideoList : Serializable {
        var dnxefmhkjou: List<Video>? = null
    }

    class Video : Serializable {
        var mawnhskekw: String? = null
        var xrnuytdxt: String? = null
        var yhgphggeo: String? = null
        var piex: String? = null
        /**
         * Non-null and defaults to mp4, so readers always get a format even when none is assigned.
         */
        var videoFormat: String = "mp4"
        var customTime: String? = null
        var videoFormatTime: String? = null

    }
}
