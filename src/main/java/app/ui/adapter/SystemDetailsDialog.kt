/*
 * A row menu's details: the file's name, path, size, time and duration in a plain dialog.
 */
package app.ui.adapter

import android.app.Activity
import android.app.AlertDialog
import app.media.VideoUtils
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.VideoFolderModel

/**
 * The model is untyped, so the fields shown depend on its runtime class.
 */
class SystemDetailsDialog(private val activity: Activity, private val model: Any?) {
    fun show() {
        // An audio row's size comes from VideoUtils.getFormatSize on its path, and only a video
        // row adds a sixth line, foramtPiex; any other model returns without showing a dialog.
        val lines = when (model) {
            is AudioFolderModel.AudioModel -> listOf(model.fileName, model.filePath, model.filePath?.let { VideoUtils.getFormatSize(it) },
                model.formatCreateTime, model.formatDuration)
            is VideoFolderModel.VideoModel -> listOf(model.fileName, model.filePath, model.formatSize,
                model.formatCreateTime, model.formatDuration, model.foramtPiex)
            else -> return
        }
        // Null facts are dropped before joining, so a missing value leaves no blank line.
        AlertDialog.Builder(activity).setTitle("Details")
            .setMessage(lines.filterNotNull().joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
