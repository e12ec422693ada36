package app.video.history

import adapters.VideoListAdapter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.ListFilter
import app.media.AdState
import java.util.stream.Collectors

class VideoLoadCoroutine(private val fragment: VideoHistoryHost) {

    /**
     * Shows the empty state with a reload listener when no folder passes the filter, otherwise
     * lists every video of the kept folders. Needs binding set, or it throws.
     */
    fun load() {
        val folders = AdState.videoFolders
            ?.stream()
            ?.filter(ListFilter(10))
            ?.collect(Collectors.toList())

        // Covers both a null AdState.videoFolders and a filter that keeps nothing.
        if (folders.isNullOrEmpty()) {
            val binding = fragment.binding!!
            binding.animationView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            val listener = EmptyStateClickListener(fragment, mode = 1)
            binding.reloadView.setOnClickListener(listener)
            return
        }

        val binding = fragment.binding!!
        binding.emptyView.visibility = View.GONE
        binding.animationView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        // A new adapter replaces any previous one on every call.
        fragment.adapter = VideoListAdapter()

        // Null folders and null video lists contribute nothing instead of failing.
        val videos = folders
            .flatMap { it?.videos ?: emptyList() }
            .toMutableList()

        Log.d("VideoUtils", "getVideoList: ${videos.size}")

        val layoutManager = LinearLayoutManager(fragment.context)
        binding.recyclerView.layoutManager = layoutManager

        fragment.adapter?.let {
            it.activity = fragment.activity
            it.videos = videos
        }

        binding.recyclerView.adapter = fragment.adapter
        fragment.refreshList()
    }
}
