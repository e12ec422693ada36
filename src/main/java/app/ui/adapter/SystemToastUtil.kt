/*
 * Short toasts of the row menus, at the default place or centred.
 */
package app.ui.adapter

import android.app.Activity
import android.view.Gravity
import android.widget.Toast

object SystemToastUtil {
    fun showSystemToast(activity: Activity, text: String?) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun showSystemToastCenter(activity: Activity, text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
