/*
 * The rename dialog's save button (from VideoBaseActivity.showRenameDialog): closes the
 * dialog and hands the typed name to the caller.
 */
package com.ralvanix.video.view

import android.view.View
import android.widget.EditText
import callbacks.StringCallback

class RenameSaveClickListener(
    private val activity: VideoBaseActivity,
    private val callback: StringCallback,
    private val nameText: EditText?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val name = nameText?.text?.toString().orEmpty()
        activity.dismissRenameDialog()
        callback.onResult(name)
    }
}
