/*
 * A row menu's delete: the base delete dialog; on "sure" the file is deleted, then callBak runs.
 */
package app.ui.adapter

import android.app.Activity
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity
import java.io.File

class SystemDeleteDialog(
    private val activity: Activity,
    private val filePath: String?,
    private val callBak: () -> Unit,
) {
    fun show() {
        (activity as? VideoBaseActivity)?.showDeleteDialog(StringCallback {
            filePath?.let { File(it).delete() }
            callBak()
        })
    }
}
