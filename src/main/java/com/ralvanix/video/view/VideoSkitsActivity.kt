/*
 * Builds a screen of skits from AdState.skits, with a banner of a filtered copy of that list over
 * a two-column grid of the full list, or an empty view when there is nothing to show. onCreate
 * binds the layout and sets up the listeners. Each resume advances cycleCounter and calls
 * showLocalNative, which checks the AdState flags, the counter and the resumed and created flags
 * before it requests a native ad into the ad frame. A back press requests an interstitial ad
 * before the activity finishes.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import handlers.ScreenMessageHandler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bindings.VideoSkitsBinding

import com.ralvanix.useful.video.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import app.ui.adapter.SkitsBannerAdapter
import app.ui.adapter.SkitsAllAdapter

import app.audio.ListFilter

import java.util.stream.Collectors

import app.media.AdState

import app.video.adapter.TaggedAdapter

import app.video.MultiTypeHandler
import app.video.EventTracker
import app.video.SkitsClickListener

import ads.AdCallbacks

import io.bidmachine.TaggedDispatcher

import emptyview.EmptyViewBinding

import titlebar.TitleBarBinding

import appcontext.AppContextHolder

import billing.skudetails.ViewFinder

class VideoSkitsActivity : VideoBaseActivity() {
    /**
     * Set in onResume and cleared in onPause; showLocalNative refuses to show an ad while it is
     * false.
     */
    var resumed = false
    /**
     * Set at the start of onCreate, so showLocalNative only proceeds once binding is assigned.
     */
    var created = false
    var gridReady = false
    @JvmField
    val uiHandler: ScreenMessageHandler = ScreenMessageHandler(this, Looper.getMainLooper(), 23)
    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var isWaiting = false
    /** The ready slot's name for [isWaiting]. */
    var adLoading: Boolean
        get() = isWaiting
        set(value) { isWaiting = value }
    /**
     * Stays null when the skits list is null or empty, because it is only created on the non-empty
     * path.
     */
    var adapter: SkitsAllAdapter? = null
    /**
     * onResume advances it, and showLocalNative reads it while ads are limited and resets it to 0
     * when it lets a request through.
     */
    var cycleCounter = 0
    lateinit var binding: VideoSkitsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        val view = layoutInflater.inflate(R.layout.video_lat_video_skits, null, false)
        // Every required child view must exist; otherwise the missing one is reported by its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup casts the view to the type the binding expects, and a null result throws
        // before any binding is built.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw missingView(R.id.ad_frame)
        val banner = ViewFinder.findChildViewById(R.id.banner, view) as Banner<*, *>?
            ?: throw missingView(R.id.banner)
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
            ?: throw missingView(R.id.empty_view)
        val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
        val titleView = ViewFinder.findChildViewById(R.id.lat_title, view)
            ?: throw missingView(R.id.lat_title)
        val titleBar = TitleBarBinding.bind(titleView)
        val recyclerView = ViewFinder.findChildViewById(R.id.main_skit_recycleView, view) as RecyclerView?
            ?: throw missingView(R.id.main_skit_recycleView)
        val moreHotLayout = ViewFinder.findChildViewById(R.id.more_hot_lat, view) as RelativeLayout?
            ?: throw missingView(R.id.more_hot_lat)
        // Only checked for presence; the result is not kept in the binding.
        ViewFinder.findChildViewById(R.id.skit_lat, view) as LinearLayout?
            ?: throw missingView(R.id.skit_lat)
        val root = view as LinearLayout
        binding = VideoSkitsBinding(root, adFrame, banner, emptyViewBinding, titleBar, recyclerView, moreHotLayout, 14)
        setContentView(root)
        binding.titleBar.titleText.text =
            AppContextHolder.getContext().getString(R.string.title_skits)
        binding.titleBar.backLayout.setOnClickListener(SkitsClickListener(this, DEFAULT_STATE))
        // Null when AdState.skits is null; otherwise it holds only the entries that pass
        // ListFilter(18), and the same list goes to both the banner adapter and the click
        // listener.
        val bannerSkits = AdState.skits?.stream()
            ?.filter(ListFilter(18))?.collect(
                Collectors.toList()
            )
        val bannerAdapter = SkitsBannerAdapter(bannerSkits)
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setIndicator(RectangleIndicator(this))
        binding.banner.setOnBannerListener(
            TaggedDispatcher(25, this, bannerSkits)
        )
        binding.moreHotLayout.setOnClickListener(SkitsClickListener(this, 1))
        val skits = AdState.skits
        // A null or empty list hides the grid and shows the empty view; only a non-empty list gets
        // an adapter and a layout manager.
        if (skits != null && !skits.isEmpty()) {
            binding.emptyView.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter = SkitsAllAdapter()
            adapter!!.activity = this
            adapter!!.items = skits
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.adapter = adapter
        } else {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        EventTracker.reportDeviceInfo("ktpbt6", null)
    }

    override fun onPause() {
        super.onPause()

        Log.d(VideoSkitsActivity::class.java.simpleName, "onPause: ")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d(VideoSkitsActivity::class.java.simpleName, "onResume: ")
        resumed = true
        // The counter cycles 1, 2, 0 across resumes. It is incremented here and reset once it
        // passes 2, so it is 0, 1 or 2 when onResume returns.
        ++cycleCounter

        if (cycleCounter > 2) {
            cycleCounter = 0
        }

        showLocalNative()
    }

    override fun onBackPressed() {
        // Requested before super.onBackPressed, while the activity is still in front.
        showInterstitialAd(1894307750174134272L, false, null)
        EventTracker.reportDeviceInfo("an5bm5", null)
        super.onBackPressed()
    }

    fun showLocalNative() {
        // Replaced on every call, even when the checks below return early.
        AdCallbacks.nativeCallback = TaggedAdapter(this, 15)
        // While ads are limited, a request goes through only at count 2. For example, starting at
        // 0: one resume makes it 1 and returns; the next makes it 2, which passes, resets the
        // counter and clears adLimited.
        if (AdState.adLimited) {
            if (cycleCounter != 2) {
                Log.d(VideoSkitsActivity::class.java.simpleName, "showLocalNative: can not show!")
                return
            } else {
                cycleCounter = 0
                AdState.adLimited = false
            }
        }
        else if(AdState.adDisabled) {
            Log.d(VideoSkitsActivity::class.java.simpleName, "showLocalNative: can not show!")
            return;
        }

        // Blocks calls that arrive after onPause, such as those through loadAd.
        if (!resumed || !created) {
            Log.d(VideoSkitsActivity::class.java.simpleName, "showLocalNative: can not show!")
            return;
        }

        Log.d(VideoSkitsActivity::class.java.simpleName, "showLocalNative: ")
        // Drops any pending message 6 so an earlier queued refresh does not fire on top of this
        // request.
        uiHandler.removeMessages(6)
        showNativeAd(1894297447191547904L, binding.adFrame, true, MultiTypeHandler(this, 12))
    }

    /** Called by the native-ready slot when not waiting. */
    fun loadAd() = showLocalNative()

    companion object {
        const val DEFAULT_STATE = 0
    }
}
