/*
 * Shows preset videos in a two-column grid when the list has items and shows the empty view
 * otherwise; the loading view is hidden in both cases.
 */
package app.video

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.VideoAdapter
import com.ralvanix.video.view.VideoPresetsActivity

fun showPresetVideos(activity: VideoPresetsActivity, list: List<Any?>?) {
    // A null list counts as empty, since the safe call yields null and null == true is false.
    if (list?.isNotEmpty() == true) {
        activity.binding.emptyView.visibility = View.GONE
        activity.binding.loadingAnim.visibility = View.GONE
        activity.binding.videoRecycle.visibility = View.VISIBLE
        // A new adapter replaces any earlier one on every call and gets the activity and items
        // before it is attached.
        activity.adapter = VideoAdapter()
        val manager = GridLayoutManager(activity, 2)
        activity.binding.videoRecycle.layoutManager = manager
        activity.adapter?.apply {
            this.activity = activity
            items = list
        }
        activity.binding.videoRecycle.adapter = activity.adapter
    } else {
        activity.binding.emptyView.visibility = View.VISIBLE
        activity.binding.videoRecycle.visibility = View.GONE
        activity.binding.loadingAnim.visibility = View.GONE
    }
}
