/*
 * The "more" menu of an audio folder's row; isViewMode is whether the audio is in the favourites.
 */
package app.ui.adapter

import android.app.Activity

class AudioOpenPopupWindow(
    activity: Activity,
    isViewMode: Boolean,
    onOptionSelectedListener: (AudioMenuOption, Boolean) -> Unit,
) : AudioMenuPopupWindow(activity, onOptionSelectedListener, false, isViewMode)
