/*
 * A video row's drop-down menu: one entry per VideoMenuOption; a tap closes the menu and reports
 * the option (with view mode false).
 */
package app.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class VideoMenuPopupWindow(
    activity: Activity,
    onOptionSelectedListener: (VideoMenuOption, Boolean) -> Unit,
) : PopupWindow(
    LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL },
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true,
) {
    init {
        val menu = contentView as LinearLayout
        menu.setBackgroundColor(Color.WHITE)
        VideoMenuOption.values().forEach { option ->
            menu.addView(TextView(activity).apply {
                text = option.label
                setTextColor(Color.DKGRAY)
                setPadding(40, 24, 40, 24)
                setOnClickListener {
                    dismiss()
                    onOptionSelectedListener(option, false)
                }
            })
        }
        isOutsideTouchable = true
    }
}
