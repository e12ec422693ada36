/*
 * Row-menu actions shared by the audio and video lists: send a file's name and path to another
 * app, and the note shown after a file was added to the favourites.
 */
package app.ui.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.VideoFolderModel

fun Activity.sendFile(mediaModel: Any?) {
    val (name, path) = when (mediaModel) {
        is AudioFolderModel.AudioModel -> mediaModel.fileName to mediaModel.filePath
        is VideoFolderModel.VideoModel -> mediaModel.fileName to mediaModel.filePath
        else -> return
    }
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, name)
        .putExtra(Intent.EXTRA_TEXT, path)
    try {
        startActivity(Intent.createChooser(send, name))
    } catch (_: ActivityNotFoundException) {
    }
}

fun popupMessage(activity: Activity) {
    SystemToastUtil.showSystemToastCenter(activity, activity.getString(R.string.added_to_your_list))
}
