/*
 * Lists every skit in the shared AdState.skits list as a two-column grid, or shows an empty view
 * when that list is null or empty, on a screen that also holds a native ad slot. onCreate inflates
 * the layout, checks each required child view and builds the binding before any list or ad work.
 * Each onResume advances resumeCount and calls showLocalNative. showLocalNative weighs the global
 * AdState flags and the resumed and ready fields before asking the base class to show a native ad
 * in the ad frame.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import listener.ScreenButtonClickListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.useful.video.R
import app.ui.adapter.SkitsAllAdapter
import app.video.EventTracker
import billing.skudetails.ViewFinder
import app.media.AdState
import app.video.adapter.TaggedAdapter
import app.video.MultiTypeHandler
import ads.AdCallbacks
import appcontext.AppContextHolder
import emptyview.EmptyViewBinding
import skitsbinding.SkitsAllViewBinding
import titlebar.TitleBarBinding

class SkitsAllViewActivity : VideoBaseActivity(){

    companion object{
        const val defaultIndex = 0
    }

    lateinit var binding: SkitsAllViewBinding
    var created = false
    /**
     * Set in onCreate; showLocalNative shows an ad only when this and resumed are both true.
     */
    var ready = false
    /**
     * True only between onResume and onPause, so a show requested while paused is logged and
     * skipped.
     */
    var resumed = false
    /**
     * onResume cycles this 1, 2, 0; showLocalNative reads it and resets it after a show.
     */
    var resumeCount = 0
    var adapter: SkitsAllAdapter? = null
    @JvmField
    val uiHandler = handlers.ScreenMessageHandler(this, Looper.getMainLooper(), 9)
    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var isWaiting = false
    /** The ready slot's name for [isWaiting]. */
    var adLoading: Boolean
        get() = isWaiting
        set(value) { isWaiting = value }

    override fun onBackPressed() {
        // The interstitial request and the event report run before the default back handling in
        // super.onBackPressed.
        showInterstitialAd(1914147957419544576, false, null)
        EventTracker.reportDeviceInfo("vrd1ix", null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ready = true

        val view = layoutInflater.inflate(R.layout.video_lat_all_skit, null, false)
        // Each required child is looked up in the inflated tree, and a missing one throws the
        // error from missingView, so a layout that loses one of these ids fails at creation.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw missingView(view, R.id.ad_frame)
        // Checked for presence only; the binding keeps no reference to content_lat or top_lat.
        ViewFinder.findChildViewById(R.id.content_lat, view) as RelativeLayout?
            ?: throw missingView(view, R.id.content_lat)
        val emptyRoot = ViewFinder.findChildViewById(R.id.empty_view, view)
            ?: throw missingView(view, R.id.empty_view)
        val emptyView = EmptyViewBinding(emptyRoot as LinearLayout, 7)
        val recyclerView = ViewFinder.findChildViewById(R.id.skit_recycleView, view) as RecyclerView?
            ?: throw missingView(view, R.id.skit_recycleView)
        ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?
            ?: throw missingView(view, R.id.top_lat)
        val titleView = ViewFinder.findChildViewById(R.id.video_title, view)
            ?: throw missingView(view, R.id.video_title)
        val titleBar = TitleBarBinding.bind(titleView)
        val root = view as RelativeLayout
        binding = SkitsAllViewBinding(adFrame, root, recyclerView, emptyView, titleBar)
        setContentView(root)

        binding.titleBar.root.setOnClickListener(ScreenButtonClickListener(this, 23))
        binding.titleBar.titleText.text = AppContextHolder.getContext().getString(R.string.title_skits)

        val allSkits = AdState.skits
        // A null or empty list takes the else branch, which shows the empty view and hides the
        // grid.
        if(!allSkits.isNullOrEmpty()){
            binding.emptyView.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // Activity and items are set before the adapter is attached.
            adapter = SkitsAllAdapter()
            adapter!!.activity = this
            adapter!!.items = allSkits
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.adapter = adapter
        } else {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }

        EventTracker.reportDeviceInfo("pgr0te", null)
    }

    // Builds the error thrown when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        Log.d("videos_VideoWallerPaperPreview", "onResume: ")
        resumed = true
        // The first resume leaves 1, the second 2 and the third wraps back to 0.
        if(++resumeCount > 2){
            resumeCount = 0
        }
        showLocalNative()
    }

    override fun onPause() {
        super.onPause()
        Log.d("videos_VideoWallerPaperPreview", "onPause: ")
        resumed = false
    }

    /** Called by the native-ready slot when not waiting. */
    fun loadAd() = showLocalNative()

    /**
     * Installs this screen's callback in the global AdCallbacks slot, then decides whether to
     * show. While AdState.showing is set, only a count of 2 passes: if showing is set when the
     * count is 0, the next resume (count 1) returns, and the one after (count 2) resets the count,
     * clears showing and goes on without checking blocked. When showing is clear, AdState.blocked
     * stops it, and any show still needs resumed and ready.
     */
    fun showLocalNative(){
        AdCallbacks.nativeCallback = TaggedAdapter(this, 4)

        if(AdState.showing){
            if(resumeCount != 2){
                Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
                return
            }
            resumeCount = 0
            AdState.showing = false
        } else if(AdState.blocked){
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
            return
        }

        if (resumed && ready) {
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: ")
            // Any queued message 6 is removed first, so a refresh left from an earlier show does
            // not run after this request.
            uiHandler.removeMessages(6)
            showNativeAd(1914148343283716096, binding.adFrame,true, MultiTypeHandler(this, 1))
        } else {
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
        }
    }
}
