/*
 * A row menu's rename: the base rename dialog; its name renames the file in its folder, then
 * callBak runs (the list reloads).
 */
package app.ui.adapter

import android.app.Activity
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity
import java.io.File

class SystemRenameDialog(
    private val activity: Activity,
    private val fileName: String?,
    private val filePath: String?,
    private val callBak: () -> Unit,
) {
    fun show() {
        (activity as? VideoBaseActivity)?.showRenameDialog(StringCallback { name ->
            val file = filePath?.let { File(it) }
            if (!name.isNullOrBlank() && name != fileName && file != null && file.exists()) {
                file.renameTo(File(file.parentFile, name))
            }
            callBak()
        })
    }
}
