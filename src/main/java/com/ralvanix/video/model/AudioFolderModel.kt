/*
 * Describes an audio folder with its nested list of audio files, each keeping its created time and
 * duration as preformatted strings.
 */
package com.ralvanix.video.model

import java.io.Serializable

class AudioFolderModel : Serializable {
    var folderName: String? = null
    var folderPath: String? = null
    var isLocal = false
    var audios: ArrayList<AudioModel>? = null

    class AudioModel : Serializable {
        var fileName: String? = null
        var filePath: String? = null
        var formatCreateTime: String? = null
        var formatDuration: String? = null
    }
}
