/*
 * An audio row's drop-down menu: one entry per AudioMenuOption; a tap closes the menu and reports
 * the option. Fav reports the state the entry asks for (the opposite of isViewMode); the others
 * report isViewMode. The record list's menu (isRecode) leaves Fav out.
 */
package app.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

open class AudioMenuPopupWindow(
    activity: Activity,
    onOptionSelectedListener: (AudioMenuOption, Boolean) -> Unit,
    isRecode: Boolean = false,
    isViewMode: Boolean = false,
) : PopupWindow(
    LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL },
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true,
) {
    init {
        val menu = contentView as LinearLayout
        menu.setBackgroundColor(Color.WHITE)
        AudioMenuOption.values().filter { !(isRecode && it == AudioMenuOption.Fav) }.forEach { option ->
            menu.addView(TextView(activity).apply {
                text = if (option == AudioMenuOption.Fav && isViewMode) "Unfavourite" else option.label
                setTextColor(Color.DKGRAY)
                setPadding(40, 24, 40, 24)
                setOnClickListener {
                    dismiss()
                    onOptionSelectedListener(option, if (option == AudioMenuOption.Fav) !isViewMode else isViewMode)
                }
            })
        }
        isOutsideTouchable = true
    }
}
