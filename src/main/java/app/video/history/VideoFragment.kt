/*
 * Shows a video list inside a fragment. onCreateView inflates the layout and fills a
 * VideoListBinding, and fails fast if a required child view is missing. onViewCreated either asks
 * for the media-read permission or loads the list through LocalVideoListLoader, then installs a MultiTypeHandler
 * as ListenerHolder.listener. updateVideoList switches between the empty view and a RecyclerView
 * with a fresh VideoListAdapter, whose popup callback this fragment sets. binding is non-null only
 * after onCreateView succeeds, so every method using binding!! must run after it.
 */
package app.video.history

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AppState
import app.ui.adapter.VideoListAdapter
import app.video.misc.MultiTypeHandler
import bindings.VideoListBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoBaseActivity
import com.ralvanix.video.view.VideoMainBottomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.permissionx.guolindev.PermissionX
import listeners.ListenerHolder
import billing.skudetails.ViewFinder

class VideoFragment : Fragment() {
    /**
     * Set only by a successful onCreateView; each binding!! below throws if it is reached before
     * then.
     */
    var binding: VideoListBinding? = null
    var videoRecycle: View? = null
    var adapter: VideoListAdapter? = null
    /**
     * Never assigned in this class; dismissPopup and onDestroyView close it only when it is
     * non-null and showing.
     */
    var popupWindow: PopupWindow? = null

    fun dismissPopup() {
        val host: VideoBaseActivity? = activity as? VideoBaseActivity

        // Returns early only when the host is a VideoBaseActivity that is both finishing and
        // destroyed; a null or other host still reaches the dismiss check.
        if (host != null && host.isFinishing && host.isDestroyed) {
            return
        }
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    /**
     * With a null adapter nothing is set, so this has to run after the adapter is created, as
     * updateVideoList does.
     */
    fun setShowPopListener() {
        Log.d(TAG, "setShowPopListener: $adapter")
        adapter?.listener = ShowPopupListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.video_lat_fragment_video, container, false)
        // Holds the ID of the first child that was not found, checked in the order empty_view,
        // lat_load_video, loading_anim, video_recycle.
        val id: Int
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view) as LinearLayout?
        if (emptyView != null) {
            val loadVideo = ViewFinder.findChildViewById(R.id.lat_load_video, view) as LinearLayout?
            if (loadVideo != null) {
                val loadingAnim = ViewFinder.findChildViewById(R.id.loading_anim, view) as LottieAnimationView?
                if (loadingAnim != null) {
                    val recyclerView = ViewFinder.findChildViewById(R.id.video_recycle, view) as RecyclerView?
                    if (recyclerView != null) {
                        // The cast requires a RelativeLayout root; any other root type throws
                        // ClassCastException here.
                        val root = view as RelativeLayout
                        val newBinding = VideoListBinding()
                        newBinding.emptyView = emptyView
                        newBinding.latLoadVideo = loadVideo
                        newBinding.loadingAnim = loadingAnim
                        newBinding.videoRecycle = recyclerView
                        binding = newBinding
                        return root
                    }
                    id = R.id.video_recycle
                } else {
                    id = R.id.loading_anim
                }
            } else {
                id = R.id.lat_load_video
            }
        } else {
            id = R.id.empty_view
        }
        // Reached only when a lookup failed. For example, a missing loading_anim leaves id as
        // R.id.loading_anim, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a popup that is still showing so it does not outlive the fragment's view.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? MultiTypeHandler)?.target === this) ListenerHolder.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "initVideoView: ")
        // The pending flag is used once: it is cleared before asking, so a later view creation
        // goes straight to loading.
        if (AppState.permissionPending) {
            AppState.permissionPending = false
            requestPermission()
        } else {
            // Launched on GlobalScope, so the block is not cancelled when this fragment's view is
            // destroyed. It shows views, so it runs on the main thread.
            GlobalScope.launch(Dispatchers.Main) { LocalVideoListLoader(this@VideoFragment).load() }
        }
        val mainActivity = activity as? VideoMainBottomActivity
        Log.d(TAG, "initSearchView: " + mainActivity?.findViewById<SearchView>(R.id.searchView))
        // Replaces whatever listener ListenerHolder held before; 27 is passed to MultiTypeHandler
        // unchanged.
        ListenerHolder.listener = MultiTypeHandler(this, 27)
    }

    /**
     * Shows only the loading animation, then runs LoadVideosBlock on the IO dispatcher in
     * lifecycleScope, so the work is cancelled when the fragment is destroyed.
     */
    fun loadVideos() {
        binding!!.loadingAnim.visibility = View.VISIBLE
        binding!!.emptyView.visibility = View.GONE
        binding!!.videoRecycle.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO, block = LoadVideosBlock(this))
    }

    fun requestPermission() {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_VIDEO, and earlier versions ask for
        // READ_EXTERNAL_STORAGE; the listener's second argument, 0 or 1, tells the two paths
        // apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this@VideoFragment)
                .permissions(android.Manifest.permission.READ_MEDIA_VIDEO)
                .request(VideoPermissionCallback(this, 0))
        } else {
            PermissionX.init(this@VideoFragment)
                .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(VideoPermissionCallback(this, 1))
        }
    }

    companion object {
        private const val TAG = "video_VideoFragment"

        /**
         * A null or empty list shows the empty view and makes the load-video area ask for
         * permission on click. Otherwise a new VideoListAdapter in a vertical LinearLayoutManager
         * replaces any earlier adapter.
         */
        @JvmStatic
        fun updateVideoList(
            fragment: VideoFragment,
            videoList: List<VideoFolderModel.VideoModel?>?
        ) {
            if (videoList == null || videoList.isEmpty()) {
                fragment.binding!!.emptyView.visibility = View.VISIBLE
                fragment.binding!!.videoRecycle.visibility = View.GONE
                fragment.binding!!.loadingAnim.visibility = View.GONE

                val clickHandler = LoadVideoClickListener(fragment,0)
                fragment.binding!!.latLoadVideo.setOnClickListener(clickHandler)
                return
            }

            fragment.binding!!.emptyView.visibility = View.GONE
            fragment.binding!!.videoRecycle.visibility = View.VISIBLE
            fragment.binding!!.loadingAnim.visibility = View.GONE
            val layoutManager = LinearLayoutManager(fragment.context)
            fragment.binding!!.videoRecycle.layoutManager = layoutManager
            fragment.adapter = VideoListAdapter()
            fragment.adapter?.activity = fragment.activity
            fragment.adapter?.items = videoList

            fragment.binding!!.videoRecycle.adapter = fragment.adapter
            // Must follow the adapter assignment, because setShowPopListener sets the handler on
            // whichever adapter is current.
            fragment.setShowPopListener()

        }
    }
}
