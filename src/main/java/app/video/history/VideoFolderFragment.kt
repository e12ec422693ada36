/*
 * Shows local video folders in a two-column grid, or an empty view whose reload control is armed
 * when there are none. requestVideoPermission asks PermissionX for the media permission that fits
 * the API level, and its callback leads to loadVideos, which runs LoadVideosBlock on an IO thread.
 * onViewCreated fills the grid from AdState.videoFolders when that holds entries, while
 * updateFolderList rebuilds it from a list passed in. A search listener bound to this fragment
 * takes the shared ListenerHolder slot while the view lives.
 */
package app.video.history

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BrowserListAdapter
import bindings.LocalAudioOrVideoFolderBinding
import com.ralvanix.useful.video.R
import listeners.ListenerHolder
import handlers.VideoFolderSearchListener
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.AdState
import billing.skudetails.ViewFinder
import java.util.ArrayList

class VideoFolderFragment : Fragment() {

    @JvmField
    var binding: LocalAudioOrVideoFolderBinding? = null
    @JvmField
    var adapter: BrowserListAdapter? = null

    /**
     * On API 33 (TIRAMISU) and above the request is for READ_MEDIA_VIDEO, below it for
     * READ_EXTERNAL_STORAGE; the callback gets action 0 or 1 to match.
     */
    fun requestVideoPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_MEDIA_VIDEO)
                .request(VideoFolderPermissionCallback(this, 0))
        } else {
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(VideoFolderPermissionCallback(this, 1))
        }
    }

    fun loadVideos() {
        // lifecycleScope follows the fragment, not its view, so the job is cancelled only when the
        // fragment itself is destroyed, and it runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = LoadVideosBlock(this))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.video_lat_fragment_video_folder,
            container,
            false
        )

        // 逐个查找子视图，缺失时抛出异常
        var id = R.id.empty_view
        // id is advanced before each lookup, so the exception names the first view missing; if
        // lat_load_video is absent, the message names it even though empty_view was found.
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, root) as LinearLayout?
        if (emptyView != null) {
            id = R.id.lat_load_video
            val latLoadVideo = ViewFinder.findChildViewById(R.id.lat_load_video, root) as LinearLayout?
            if (latLoadVideo != null) {
                id = R.id.video_folder_recycle
                val videoFolderRecycle = ViewFinder.findChildViewById(R.id.video_folder_recycle, root) as RecyclerView?
                if (videoFolderRecycle != null) {
                    val rootLayout = root as RelativeLayout
                    this.binding = LocalAudioOrVideoFolderBinding(rootLayout, emptyView, latLoadVideo, videoFolderRecycle)
                    return rootLayout
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 View 和 RecyclerView
        Log.d("video_VideoFolderFragment", "initVideoFolderView: ")
        val data = AdState.videoFolders
        Log.d("video_VideoFolderFragment", "initRecycleView: ${data?.size}")
        // Cached folders are shown at once without loading; only the empty branch sets a reload
        // click listener, here with action 0.
        if (!data.isNullOrEmpty()) {
            binding!!.emptyView.visibility = View.GONE
            binding!!.videoFolderRecycle.visibility = View.VISIBLE

            adapter = BrowserListAdapter(2)
            val layoutManager = GridLayoutManager(context, 2)
            binding!!.videoFolderRecycle.layoutManager = layoutManager

            adapter?.let {
                it.payload = this
                // ArrayList(data) copies the entries, so later changes to AdState.videoFolders do
                // not reach the adapter.
                it.items = ArrayList<Any>(data)
            }
            binding!!.videoFolderRecycle.adapter = adapter
        } else {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.videoFolderRecycle.visibility = View.GONE

            binding!!.latLoadVideo.setOnClickListener(ReloadClickListener(this, 0))
        }

        // Points ListenerHolder.listener at a handler bound to this fragment.
        ListenerHolder.listener = VideoFolderSearchListener(this, 24)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? VideoFolderSearchListener)?.fragment === this) ListenerHolder.listener = null
    }

    companion object {
        @JvmStatic
        fun updateFolderList(fragment: VideoFolderFragment, data: ArrayList<*>?) {
            // Null and empty data both show the empty view, arming reload with action 1. Otherwise
            // each call builds a new layout manager and adapter, replacing the old ones; binding!!
            // throws unless onCreateView has run.
            if (!data.isNullOrEmpty()) {
                fragment.binding!!.emptyView.visibility = View.GONE
                fragment.binding!!.videoFolderRecycle.visibility = View.VISIBLE

                val layoutManager = GridLayoutManager(fragment.context, 2)
                fragment.binding!!.videoFolderRecycle.layoutManager = layoutManager

                val folderAdapter = BrowserListAdapter(2)
                fragment.adapter = folderAdapter
                folderAdapter.payload = fragment
                // The adapter gets a copy of data, not the caller's list.
                folderAdapter.items = ArrayList<Any>(data)
                fragment.binding!!.videoFolderRecycle.adapter = fragment.adapter
            } else {
                fragment.binding!!.emptyView.visibility = View.VISIBLE
                fragment.binding!!.videoFolderRecycle.visibility = View.GONE
                val clickListener = ReloadClickListener(fragment, 1)
                fragment.binding!!.latLoadVideo.setOnClickListener(clickListener)
            }
        }
    }
}
