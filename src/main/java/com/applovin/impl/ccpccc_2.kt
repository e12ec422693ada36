/*
 * The rename dialog's save button (kind 4, from VideoBaseActivity.showRenameDialog): closes the
 * dialog and hands the typed name to the caller.
 */
package com.applovin.impl

import android.view.View
import android.widget.EditText
import callbacks.StringCallback
import com.ralvanix.video.view.VideoBaseActivity

class ccpccc_2(
    private val kind: Int,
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
