/*
 * Serializable data holder for a video folder: its name, path, local flag and a nested list of
 * VideoModel entries, each carrying a file path, name and preformatted display strings.
 */
package com.ralvanix.video.model

import java.io.Serializable

class VideoFolderModel : Serializable {
    var folderName: String? = null
    var folderPath: String? = null
    var videos: ArrayList<VideoModel>? = null
    var isLocal = false

    class VideoModel : Serializable {
        var filePath: String? = null
        var fileName: String? = null

        // 创建时间
        var formatCreateTime: String? = null
        var formatSize: String? = null

        // 时长
        var formatDuration: String? = null

        // 视频格式
        var videoFormat: String? = null

        var foramtPiex: String? = null
    }
}
