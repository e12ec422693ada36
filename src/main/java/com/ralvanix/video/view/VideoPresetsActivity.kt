/*
 * Shows a two-column grid of preset videos with a loading animation, an empty-state view and an ad
 * frame above them. onCreate binds the required child views by ID, sets up the title bar, starts a
 * coroutine with the presets taken from AdState and installs a native-ad callback. populateVideos
 * then switches between the grid and the empty view. onResume and onPause keep the resumed flag
 * and adCycleCount, which showNativeAd checks together with the shared AdState flags before it
 * places an ad into the frame.
 */
package com.ralvanix.video.view

import app.ui.adapter.VideoAdapter
import ads.AdCallbacks
import app.media.AdState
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
import appcontext.AppContextHolder
import bindings.MainBottomOrPresetsBinding
import callbacks.LocalNativeCallback
import com.airbnb.lottie.LottieAnimationView
import com.ralvanix.useful.video.R
import app.video.ActivityClickListener
import app.video.EventTracker
import app.video.MultiTypeHandler
import app.video.PresetsLoadCoroutine
import coroutine.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.video.adapter.TaggedAdapter
import titlebar.TitleBarBinding
import billing.skudetails.ViewFinder

private const val TAG = "VideoPresetsActivity"

class VideoPresetsActivity : VideoBaseActivity() {
    /**
     * Replaced by a new VideoAdapter on every populateVideos call that gets a non-empty list.
     */
    var adapter: VideoAdapter? = null
    lateinit var binding: MainBottomOrPresetsBinding
    var created = false
    var adShown = false
    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var isWaiting = false
    /** The show listener's name for [isWaiting]. */
    var adShowing: Boolean
        get() = isWaiting
        set(value) { isWaiting = value }
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(), 21)
    /**
     * Raised by one on each onResume and set back to 0 once it passes 2, so after onResume it
     * cycles 1, 2, 0.
     */
    var adCycleCount = 0
    /**
     * True only between onResume and onPause; showNativeAd declines while it is false.
     */
    var resumed = false

    override fun onBackPressed() {
        // Asks for a full-screen ad and reports an event before the default back handling runs.
        showInterstitialAd(1894307750174134272L, false, null)
        EventTracker.reportDeviceInfo("keuhz3", null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.created = true
        val view = layoutInflater.inflate(R.layout.video_lat_video_presets, null, false)
        // Holds the ID of the view being looked up, so a failed lookup reaches the throw with that
        // ID; for example, a missing lat_title leaves missingId at R.id.lat_title.
        var missingId = R.id.ad_frame
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.empty_view
            val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view) as LinearLayout?
            if (emptyView != null) {
                missingId = R.id.lat_title
                val titleView = ViewFinder.findChildViewById(R.id.lat_title, view)
                if (titleView != null) {
                    val titleBar = TitleBarBinding.bind(titleView)
                    missingId = R.id.loading_anim
                    val loadingAnim = ViewFinder.findChildViewById(R.id.loading_anim, view) as LottieAnimationView?
                    if (loadingAnim != null) {
                        missingId = R.id.video_recycle
                        val videoRecycle = ViewFinder.findChildViewById(R.id.video_recycle, view) as RecyclerView?
                        if (videoRecycle != null) {
                            // Assumes the layout's root is a RelativeLayout.
                            val root = view as RelativeLayout
                            // Must be assigned before anything reads binding, including
                            // showNativeAd and populateVideos.
                            this.binding = MainBottomOrPresetsBinding(root, adFrame, emptyView, titleBar, loadingAnim, videoRecycle, 14)
                            setContentView(root)
                            this.binding.titleBar.titleText.text =
                                AppContextHolder.getContext().getString(R.string.title_video)
                            this.binding.titleBar.backLayout
                                .setOnClickListener(ActivityClickListener(this, 1))
                            // The presets are read from AdState once here and handed to the
                            // coroutine.
                            val presets = AdState.videos
                            @Suppress("UNCHECKED_CAST")
                            AppScope.scope.launch(block = PresetsLoadCoroutine(this, presets, null) as suspend CoroutineScope.() -> Unit)
                            // A single shared slot, so each onCreate replaces whatever listener it
                            // held before.
                            AdCallbacks.nativeLoadListener = LocalNativeCallback(this, 16)
                            EventTracker.reportDeviceInfo("8xg17x", null)
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        this.resumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        this.resumed = true
        this.adCycleCount++
        if (this.adCycleCount > 2) {
            this.adCycleCount = 0
        }
        showNativeAd()
    }

    fun showNativeAd() {
        // The callback is installed before any check, so it is replaced even when no ad ends up
        // being shown.
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 10)
        // In this branch a ready native ad is used only once: the count resets and the ready flag
        // is cleared.
        if (AdState.localNativeReady) {
            if (this.adCycleCount != 2) {
                Log.d(TAG, "showLocalNative: can not show!")
                return
            } else {
                this.adCycleCount = 0
                AdState.localNativeReady = false
            }
        } else if (AdState.localNativeLoading) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        // Both flags are needed, so a call from another path before onCreate or after onPause does
        // nothing.
        if (!this.resumed || !this.created) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        Log.d(TAG, "showLocalNative: ")
        this.handler.removeMessages(6)
        // The ad goes into the bound ad frame.
        showNativeAd(1894297447191547904L, this.binding.adFrame, true, TaggedAdapter(this, 14))
    }

    /** Called by the native-ready slot when not waiting. */
    fun proceed() = showNativeAd()

    fun populateVideos(list: List<*>?) {
        // Null and empty lists are handled the same way, by showing the empty view.
        if (list != null && !list.isEmpty()) {
            this.binding.loadingAnim.visibility = View.GONE
            this.binding.emptyView.visibility = View.GONE
            this.binding.videoRecycle.visibility = View.VISIBLE
            this.binding.videoRecycle.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
            val videoAdapter = VideoAdapter()
            this.adapter = videoAdapter
            videoAdapter.activity = this
            videoAdapter.items = list
            this.binding.videoRecycle.adapter = videoAdapter
            return
        }
        this.binding.loadingAnim.visibility = View.GONE
        this.binding.emptyView.visibility = View.VISIBLE
        this.binding.videoRecycle.visibility = View.GONE
    }
}
