/*
 * Holds a browser entry with a name, a link and an image resource id that defaults to a bundled
 * mipmap.
 */
package com.ralvanix.video.model

import com.ralvanix.useful.video.R

import java.io.Serializable

class BrowserModel : Serializable {
    var browserName: String? = null
    var browserLink: String? = null
    var browserImage: Int = R.mipmap.ic_whats_app
}
