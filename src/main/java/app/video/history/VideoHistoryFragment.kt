/*
 * Shows the played-video history as a list built from AdState's folders, keeping the videos that
 * pass QueryFilter over a FileNameContainsFilter of AdState.playedFileNames. onCreateView binds
 * the layout by hand, and onViewCreated loads and shows the list or the empty view. It then places
 * a MultiTypeHandler for this fragment in ListenerHolder, which onDestroyView clears only if that
 * holder still points here. updateVideoList needs the binding, so it works only after
 * onCreateView.
 */
package app.video.history

import app.ui.adapter.VideoListAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import app.video.misc.MultiTypeHandler
import bindings.VideoHistoryOrPresetTileBinding
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoFolderModel.VideoModel
import listeners.ListenerHolder
import filters.QueryFilter
import java.util.stream.Collectors
import billing.skudetails.ViewFinder

/**
 * Displays the history of videos
 */
class VideoHistoryFragment : Fragment() {

    /**
     * Set only in onCreateView once both child views are found; the code below dereferences it
     * with !!.
     */
    @JvmField
    var binding: VideoHistoryOrPresetTileBinding? = null

    /**
     * Recreated by each updateVideoList call that has videos, and left unchanged when the list is
     * empty.
     */
    @JvmField
    var adapter: VideoListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.video_lat_fragment_history, container, false)
        // Id of the child view looked up last, reported if it is missing
        var id = R.id.empty_view
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view) as LinearLayout?
        if (emptyView != null) {
            // Advanced before the second lookup, so with empty_view present but video_recycle
            // absent the exception names video_recycle.
            id = R.id.video_recycle
            val recyclerView = ViewFinder.findChildViewById(R.id.video_recycle, view) as RecyclerView?
            if (recyclerView != null) {
                // The cast assumes the layout's root is a RelativeLayout; any other root throws
                // ClassCastException.
                val root = view as RelativeLayout
                binding = VideoHistoryOrPresetTileBinding(root, emptyView, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videos = loadVideos()

        // A null or empty result falls through to run and shows the empty view, while
        // updateVideoList repeats its own emptiness check.
        videos
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                updateVideoList(it)
            } ?: run {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.recyclerView.visibility = View.GONE
        }

        // Registered after the list is first shown, replacing whatever listener ListenerHolder
        // held.
        ListenerHolder.listener = MultiTypeHandler(this, 28)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? MultiTypeHandler)?.target === this) ListenerHolder.listener = null
    }

    companion object {

        @JvmStatic
        fun VideoHistoryFragment.updateVideoList(videos: List<VideoModel>?) {
            binding!!.run {
                if (videos?.isNotEmpty() == true) {
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE

                    /* Initialize adapter */
                    adapter = VideoListAdapter()

                    // A fresh LinearLayoutManager on each call replaces any previous one on the
                    // RecyclerView.
                    val layoutManager = LinearLayoutManager(context)
                    recyclerView.layoutManager = layoutManager

                    /* Give Videos list to adapter */
                    adapter?.let {
                        it.activity = activity
                        it.items = videos
                    }
                    recyclerView.adapter = adapter
                } else {
                    emptyView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                }
            }
        }

        /**
         * Loads the videos of all folders and keeps those matched against the stored names.
         */
        @JvmStatic
        fun loadVideos(): List<VideoModel>? = AdState.videoFolders.orEmpty().flatMap {
            it?.videos ?: emptyList()
        }.also {
            Log.d("VideoUtils", "getVideoList: ${it.size}")
        }.stream().filter(
            QueryFilter(
                FileNameContainsFilter(AdState.playedFileNames),
                13
            )
        ).collect(Collectors.toList())
    }
}
