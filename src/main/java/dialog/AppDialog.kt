/*
 * The app's plain dialog; ActivityClickListener cancels it.
 */
package dialog

import android.app.Dialog
import android.content.Context

open class AppDialog(context: Context) : Dialog(context)
