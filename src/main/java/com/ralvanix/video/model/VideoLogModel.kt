/*
 * Serializable holder for one integer log code, defaulting to zero.
 */
package com.ralvanix.video.model

import java.io.Serializable

class VideoLogModel : Serializable {
    var logCode = 0
}
