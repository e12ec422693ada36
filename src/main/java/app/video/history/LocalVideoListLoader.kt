/*
 * Fills the fragment's video list from the folders in AdState, or shows the empty view and
 * attaches a load-video click listener when nothing remains after ListFilter. Both branches
 * dereference the fragment's binding, so load must run only while that binding is set. Each
 * non-empty load replaces the fragment's adapter and layout manager before attaching the adapter.
 */
package app.video.history

import app.ui.adapter.VideoListAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.ListFilter
import app.media.AdState
import java.util.stream.Collectors

class LocalVideoListLoader(private val fragment: VideoFragment) {

    fun load() {
        val folders = AdState.videoFolders
            ?.stream()
            ?.filter(ListFilter(10))
            ?.collect(Collectors.toList())

        // Covers both a null AdState.videoFolders and a filter that keeps nothing.
        if (folders.isNullOrEmpty()) {
            // The !! throws a NullPointerException if the fragment's binding has been cleared.
            val binding = fragment.binding!!
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.videoRecycle.visibility = View.GONE

            val listener = LoadVideoClickListener(fragment, 1)
            binding.latLoadVideo.setOnClickListener(listener)
            return
        }

        val binding = fragment.binding!!
        binding.emptyView.visibility = View.GONE
        binding.loadingAnim.visibility = View.GONE
        binding.videoRecycle.visibility = View.VISIBLE

        fragment.adapter = VideoListAdapter()

        // Null folder entries and null video lists add nothing, so folders holding 3 and 2 videos
        // give one flat list of 5.
        val videos = folders
            .flatMap { it?.videos ?: emptyList() }
            .toMutableList()

        Log.d("VideoUtils", "getVideoList: ${videos.size}")

        val layoutManager = LinearLayoutManager(fragment.context)
        binding.videoRecycle.layoutManager = layoutManager

        // The adapter gets its activity and items here, before it is attached to the RecyclerView
        // below.
        fragment.adapter?.let {
            it.activity = fragment.activity
            it.items = videos
        }

        binding.videoRecycle.adapter = fragment.adapter
        fragment.setShowPopListener()
    }
}
