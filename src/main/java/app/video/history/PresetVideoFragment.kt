/*
 * Shows preset videos in a two-column grid, swapping a loading animation for either the list or an
 * empty view. onCreateView inflates the layout and builds the binding from three required
 * children, throwing if any is absent. onViewCreated launches LoadVideosCoroutine with
 * AdState.videos on the main dispatcher and registers a search listener in the shared
 * ListenerHolder slot. updateVideoList takes a list and rebuilds the grid from it. onDestroyView
 * clears the slot only while it still points at this fragment.
 */
package app.video.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.VideoAdapter
import com.airbnb.lottie.LottieAnimationView
import com.ralvanix.useful.video.R
import com.ralvanix.video.view.VideoMainBottomActivity
import events.FolderOrPresetSearchListener
import listeners.ListenerHolder
import layouts.PresetVideoBinding
import coroutine.AppScope
import kotlinx.coroutines.launch
import app.media.AdState
import com.ralvanix.video.model.ServerVideoModel
import kotlinx.coroutines.Dispatchers
import billing.skudetails.ViewFinder

class PresetVideoFragment : Fragment() {

    // ViewBinding 引用
    @JvmField
    var binding: PresetVideoBinding? = null
    @JvmField
    var adapter: VideoAdapter? = null

    companion object {
        /**
         * Null and empty data both take the empty branch, which also hides the loading animation.
         * Each call with data builds a new layout manager and adapter, replacing whatever the list
         * held before. binding!! throws unless onCreateView has run.
         */
        @JvmStatic
        fun updateVideoList(fragment: PresetVideoFragment, data: List<Any>?) {
            if (!data.isNullOrEmpty()) {
                fragment.binding!!.loadingAnim.visibility = View.GONE
                fragment.binding!!.emptyView.visibility = View.GONE
                fragment.binding!!.videoRecycle.visibility = View.VISIBLE

                // 创建 GridLayoutManager（2 列）
                val layoutManager = GridLayoutManager(fragment.context, 2)
                fragment.binding!!.videoRecycle.layoutManager = layoutManager

                // 创建 VideoAdapter 并绑定数据
                val videoAdapter = VideoAdapter()
                fragment.adapter = videoAdapter
                videoAdapter.activity = fragment.activity
                // The cast is unchecked: the adapter gets the same list object, not a copy, and an
                // element that is not a Video fails only when the adapter reads it.
                @Suppress("UNCHECKED_CAST")
                videoAdapter.items = data as MutableList<ServerVideoModel.Video>
                fragment.binding!!.videoRecycle.adapter = fragment.adapter

            } else {
                // 否则，显示空视图，隐藏列表
                fragment.binding!!.loadingAnim.visibility = View.GONE
                fragment.binding!!.emptyView.visibility = View.VISIBLE
                fragment.binding!!.videoRecycle.visibility = View.GONE
            }
        }
    }

    // onCreateView：初始化 ViewBinding 并返回根视图
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.presets_video_lat_fragment_video,
            container,
            false
        )

        // 逐个查找子视图，缺失时抛出异常
        var id = R.id.empty_view
        // id always holds the view being looked for, so the exception names the first one missing;
        // if empty_view is found but loading_anim is not, the message names loading_anim.
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, root) as LinearLayout?
        if (emptyView != null) {
            id = R.id.loading_anim
            val loadingAnim = ViewFinder.findChildViewById(R.id.loading_anim, root) as LottieAnimationView?
            if (loadingAnim != null) {
                id = R.id.video_recycle
                val videoRecycle = ViewFinder.findChildViewById(R.id.video_recycle, root) as RecyclerView?
                if (videoRecycle != null) {
                    // The cast assumes the layout's root is a RelativeLayout and throws otherwise.
                    val rootLayout = root as RelativeLayout
                    this.binding = PresetVideoBinding(rootLayout, emptyView, loadingAnim, videoRecycle, 12)
                    return rootLayout
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // onViewCreated：加载视频列表并记录搜索视图
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 加载视频列表
        val data = AdState.videos
        // Loading runs in AppScope, not in the fragment's lifecycleScope as
        // VideoFolderFragment does; it shows views, so on the main thread.
        AppScope.scope.launch(Dispatchers.Main, block = LoadVideosCoroutine(this, data))

        Log.d("video_VideoFragment", "initSearchView: ${(activity as? VideoMainBottomActivity)?.findViewById<SearchView>(R.id.searchView)}")

        // The slot holds one listener, so this replaces any set by another fragment; onDestroyView
        // relies on the identity check to clear only its own.
        ListenerHolder.listener = FolderOrPresetSearchListener(this, 26)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? FolderOrPresetSearchListener)?.target === this) ListenerHolder.listener = null
    }
}
