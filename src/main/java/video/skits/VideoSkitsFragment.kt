/*
 * Shows a screen of skit albums: onCreateView inflates the layout, checks every required child
 * view and stores them in the binding, then onViewCreated fills a banner with the filtered albums
 * and shows either an empty view or a two-column grid of all albums from AdState.skits.
 * onViewCreated reads the lateinit binding, so onCreateView must have succeeded first.
 */
package video.skits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import billing.skudetails.ViewFinder

import io.bidmachine.TaggedDispatcher

import com.ralvanix.useful.video.R
import com.ralvanix.video.view.VideoBaseActivity
import bindings.FourViewBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import app.ui.adapter.SkitsBannerAdapter
import app.ui.adapter.SkitsAllAdapter

import listeners.ItemClickListener

import app.media.AdState

import emptyview.EmptyViewBinding

import java.util.stream.Collectors

class VideoSkitsFragment : Fragment() {
    /**
     * Assigned only at the end of onCreateView when every required view exists; reading it earlier
     * throws.
     */
    private lateinit var binding: FourViewBinding
    /**
     * Stays null when there are no skits, because it is created only in the non-empty branch.
     */
    private var skitAdapter: SkitsAllAdapter?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.video_lat_fragment_skits, container, false)
        // 依次查找必需的子视图，缺少时抛出异常
        var missingId = R.id.banner
        val banner = ViewFinder.findChildViewById(R.id.banner, view) as Banner<*, *>?
        if (banner != null) {
            missingId = R.id.empty_view
            val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
            if (emptyView != null) {
                val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
                missingId = R.id.main_skit_recycleView
                val recyclerView = ViewFinder.findChildViewById(R.id.main_skit_recycleView, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.more_hot_lat
                    val moreHotLat = ViewFinder.findChildViewById(R.id.more_hot_lat, view) as RelativeLayout?
                    if (moreHotLat != null) {
                        missingId = R.id.skit_lat
                        // skit_lat is only checked for presence; it is not passed into the
                        // binding.
                        if ((ViewFinder.findChildViewById(R.id.skit_lat, view) as LinearLayout?) != null) {
                            val root = view as LinearLayout
                            binding = FourViewBinding(root, banner, emptyViewBinding, recyclerView, moreHotLat, 11)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the full resource name identifies which view was
        // absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the host is not a VideoBaseActivity; the null is passed on to the listeners
        // and the adapter.
        val host = activity as? VideoBaseActivity

        // 轮播图
        val bannerSkits = AdState.skits?.stream()?.filter { skit -> ServerSkitsAlbumFilter(skit) }?.collect(Collectors.toList())
        // bannerSkits is null if AdState.skits is null, because of the safe calls, and otherwise
        // holds only the entries the filter accepts.
        val bannerAdapter = SkitsBannerAdapter(bannerSkits)
        (binding.first as Banner<Any?, SkitsBannerAdapter>).setAdapter(bannerAdapter)
        (binding.first as Banner<Any?, SkitsBannerAdapter>).setIndicator(RectangleIndicator(context))
        (binding.first as Banner<Any?, SkitsBannerAdapter>).setOnBannerListener(TaggedDispatcher(28, activity, bannerSkits))

        (binding.fourth as RelativeLayout).setOnClickListener(ItemClickListener(12, this, host));

        // The grid shows the unfiltered list, unlike the banner.
        val skits = AdState.skits;
        // Both a null and an empty list show the empty view and hide the grid.
        if (skits.isNullOrEmpty()) {
            // 当没有数据时，显示无数据的提示
            ((binding.second as EmptyViewBinding).root as LinearLayout).visibility = View.VISIBLE
            (binding.third as RecyclerView).visibility = View.GONE
        } else {
            ((binding.second as EmptyViewBinding).root as LinearLayout).visibility = View.GONE
            (binding.third as RecyclerView).visibility = View.VISIBLE
            skitAdapter = SkitsAllAdapter().apply {
                this.activity = host
                this.items = skits
            }

            // 设置GridLayoutManager
            val layoutManager = GridLayoutManager(context, 2)
            (binding.third as RecyclerView).layoutManager = layoutManager

            // 设置适配器
            (binding.third as RecyclerView).adapter = skitAdapter
        }
    }



}
