/*
 * The file an audio or video row's menu acts on, and the row models' file facts it is built from
 * (name, size in bytes, last-modified time in milliseconds).
 */
package app.ui.adapter

import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.VideoFolderModel
import java.io.File

data class MediaModel(
    val fileType: Int,
    val fileName: String?,
    val fileSize: Long?,
    val createTime: Long?,
    val filePath: String?,
)

val AudioFolderModel.AudioModel.videoName: String?
    get() = fileName
val AudioFolderModel.AudioModel.size: Long?
    get() = filePath?.let { File(it).length() }
val AudioFolderModel.AudioModel.createTime: Long?
    get() = filePath?.let { File(it).lastModified() }

val VideoFolderModel.VideoModel.videoName: String?
    get() = fileName
val VideoFolderModel.VideoModel.size: Long?
    get() = filePath?.let { File(it).length() }
val VideoFolderModel.VideoModel.createTime: Long?
    get() = filePath?.let { File(it).lastModified() }
