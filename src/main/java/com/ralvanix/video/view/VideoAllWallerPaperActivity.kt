/*
 * Shows the saved wallpapers from AdState.wallpaperList in a single-column list, or an empty view
 * when that list is null or empty, and keeps a native ad in the ad frame. onCreate inflates the
 * layout, checks each required view and sends the title bar's back button through the same
 * handling as the system back key. onResume and onPause track whether the screen is in front; each
 * resume advances cycleCount and calls showLocalNativeAd, which loads an ad only after onCreate
 * has run and while the screen is resumed. Leaving the screen first requests an interstitial ad
 * and reports an event.
 */
package com.ralvanix.video.view

import app.ui.adapter.WallpaperAdapter
import ads.AdCallbacks
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import handlers.ScreenMessageHandler
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import appcontext.AppContextHolder
import com.ralvanix.useful.video.R
import decoration.SpacingItemDecoration
import emptyview.EmptyViewBinding
import app.video.EventTracker
import app.video.MultiTypeHandler
import callbacks.LocalNativeCallback
import app.media.AdState
import titlebar.TitleBarBinding
import billing.skudetails.ViewFinder
import wallpaper.AllWallpaperBinding

class VideoAllWallerPaperActivity : VideoBaseActivity() {

    private lateinit var viewBinding: AllWallpaperBinding

    private var wallPaperAdapter: WallpaperAdapter? = null


    companion object {
        private const val TAG = "VideoAllWallerPaperActi"
        const val defaultPosition = 0
    }

    private var isCreated = false
    /**
     * Counts resumes modulo 3; when another ad is flagged as showing, a native ad may still load
     * only while this count is 2, and that load resets it to 0.
     */
    private var cycleCount = 0

    private var isResumed = false

    /**
     * Main-thread handler; showLocalNativeAd drops its pending message 6 before each new load.
     */
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(), 11)
    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var isWaiting = false

    /** Called by the native-ready slot when not waiting. */
    fun proceed() = showLocalNativeAd()

    fun showLocalNativeAd() {
        // The shared native callback is rebound to this screen on every call, even when the method
        // returns early below.
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 2);
        // Trace: with isAdShowing true and cycleCount 1 the method returns; with cycleCount 2 it
        // clears the flag, resets the count to 0 and goes on. When nothing is showing, isAdBlocked
        // alone stops the load.
        if (AdState.isAdShowing) {
            if (cycleCount != 2) {
                Log.d(TAG, "showLocalNative: can not show!")
                return
            } else {
                cycleCount = 0
                AdState.isAdShowing = false
            }
        } else if (AdState.isAdBlocked) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        // Both flags are needed: before onCreate the lateinit viewBinding would throw on access,
        // and while paused no ad is loaded.
        if (isResumed && isCreated) {
            Log.d(TAG, "showLocalNative: ")
            handler.removeMessages(6)
            showNativeAd(
                1894297447191547904L, viewBinding.adFrame, true,
                LocalNativeCallback(this, 8)
            );
        } else {
            Log.d(TAG, "showLocalNative: can not show!")
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // Cleared here so a call to showLocalNativeAd while paused only logs.
        isResumed = false;
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        isResumed = true
        // The count wraps after 2, so successive resumes leave it at 1, 2, 0, 1.
        cycleCount++
        if (cycleCount > 2) {
            cycleCount = 0
        }
        showLocalNativeAd()
    }

    override fun onBackPressed() {
        // Runs before super.onBackPressed finishes the screen; the title bar's back button also
        // routes here, so both ways out request the interstitial and report the event.
        showInterstitialAd(1894308472047276032L, false, null)
        EventTracker.reportDeviceInfo("qpfrfl", null)
        super.onBackPressed()
    }

    // Builds the error thrown when the layout lacks a required view.
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        // Look up the layout's views; a missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.video_lat_video_all_waller_paper, null, false)
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw missingViewException(view, R.id.ad_frame)
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
            ?: throw missingViewException(view, R.id.empty_view)
        val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
        val titleView = ViewFinder.findChildViewById(R.id.lat_title, view)
            ?: throw missingViewException(view, R.id.lat_title)
        val titleBarBinding = TitleBarBinding.bind(titleView)
        val recycleView = ViewFinder.findChildViewById(R.id.wall_paper_recycle_view, view) as RecyclerView?
            ?: throw missingViewException(view, R.id.wall_paper_recycle_view)
        // The layout's root must be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        val root = view as LinearLayout
        viewBinding = AllWallpaperBinding(root, adFrame, emptyViewBinding, titleBarBinding, recycleView)
        setContentView(root)
        viewBinding.titleBar.titleText.text =
            AppContextHolder.getContext().getString(R.string.title_wall)
        viewBinding.titleBar.backLayout.setOnClickListener {
            onBackPressed()
        }
        val wallPapers = AdState.wallpaperList
        // A null or empty list shows only the empty view and creates no adapter, so
        // wallPaperAdapter stays null.
        if (wallPapers.isNullOrEmpty()) {
            viewBinding.emptyView.root.visibility = View.VISIBLE
            viewBinding.recycleView.visibility = View.GONE
        } else {
            viewBinding.emptyView.root.visibility = View.GONE
            viewBinding.recycleView.visibility = View.VISIBLE
            wallPaperAdapter = WallpaperAdapter()
            wallPaperAdapter?.activity = this
            wallPaperAdapter?.items = wallPapers
            viewBinding.recycleView.visibility = View.VISIBLE
            // One span makes the staggered grid a single vertical column.
            viewBinding.recycleView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            viewBinding.recycleView.adapter = wallPaperAdapter
            viewBinding.recycleView.addItemDecoration(SpacingItemDecoration(1))
        }
        EventTracker.reportDeviceInfo("bns4ww", null)
    }
}
