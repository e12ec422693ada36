/*
 * Acts as a coroutine body that shows PresetVideoFragment's loaded videos. A non-empty list hides
 * the empty view and loading animation and binds a new VideoAdapter in a two-column grid. A null
 * or empty list shows the empty view instead. It touches views, so it has to run on the main
 * thread, after the fragment's binding is set.
 */
package app.video.history

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.VideoAdapter
import com.ralvanix.video.model.ServerVideoModel
import kotlinx.coroutines.CoroutineScope

class LoadVideosCoroutine(private val fragment: PresetVideoFragment, private val videoList: List<ServerVideoModel.Video>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!videoList.isNullOrEmpty()) {
            fragment.binding!!.emptyView.visibility = View.GONE
            fragment.binding!!.loadingAnim.visibility = View.GONE
            fragment.binding!!.videoRecycle.visibility = View.VISIBLE
            fragment.adapter = VideoAdapter()
            fragment.binding!!.videoRecycle.layoutManager = GridLayoutManager(fragment.context, 2)
            fragment.adapter?.activity = fragment.activity
            fragment.adapter?.items = videoList.toMutableList()
            // The adapter gets its activity and list before it is attached, so the first layout
            // already has data.
            fragment.binding!!.videoRecycle.adapter = fragment.adapter
        } else {
            fragment.binding!!.emptyView.visibility = View.VISIBLE
            fragment.binding!!.videoRecycle.visibility = View.GONE
            fragment.binding!!.loadingAnim.visibility = View.GONE
        }
    }
}
