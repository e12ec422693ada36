/*
 * Runs the video app's home screen. onCreate inflates the layout, checks that its required
 * children exist and gives six views their own MainTileClickListener kinds. It then either shows a
 * user dialog for listed countries or preloads ads and reports device info. onResume and onPause
 * set isResumed, and onResume also steps resumeCount. Each resume calls showLocalNative, which
 * shows a native ad in the ad frame only while resumed, only when the AdState flags allow it, and
 * only after the configured interval has passed since the last one.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import handlers.ScreenMessageHandler
import ads.AdCallbacks
import billing.skudetails.ViewFinder
import callbacks.LocalNativeCallback
import app.databinding.VideoLatMainBinding
import ads.AdLoader
import app.media.AdState
import app.media.DeviceInfo
import app.video.MainTileClickListener
import app.video.EventTracker
import app.video.MultiTypeHandler
import app.video.adapter.TaggedAdapter
import com.ralvanix.useful.video.R

class VideoMainActivity : VideoBaseActivity() {
    /**
     * Placement passed to showNativeAd for the native ad shown in binding.adFrame.
     */
    private val adPlacementId = 1914148343283716096L
    /**
     * True only between onResume and onPause; showLocalNative refuses to show an ad while it is
     * false.
     */
    private var isResumed = false
    /**
     * While AdState.localNativeQueued is set, showLocalNative only goes ahead on a resume that
     * leaves this at 2, and then resets it to 0.
     */
    private var resumeCount: Int = 0

    companion object {
        const val INITIAL_STATE = 0
    }
    private var adPending: Boolean = false

    /** Set while a shown native ad waits for its refresh (handler message 6). */
    @JvmField var isWaiting = false

    /**
     * Bound to the main looper; showLocalNative clears its message 6 before each ad request.
     */
    @JvmField val uiHandler: Handler = ScreenMessageHandler(this, Looper.getMainLooper(), 16)

    /** The native-ready slot's step (MultiTypeHandler kind 6). */
    fun proceed() = showLocalNative()

    fun showLocalNative() {
        // Installed before any check, so the callback is replaced even when no ad ends up shown.
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 6)

        // A queued ad skips the blocked check entirely: it waits for resumeCount 2, then clears
        // the queue flag and restarts the count.
        if (AdState.localNativeQueued) {
            if (resumeCount == 2) {
                resumeCount = INITIAL_STATE
                AdState.localNativeQueued = false
            } else {
                Log.d("video__VideoMainActivity", "showLocalNative: can not show!")
                return
            }
        } else if (AdState.localNativeBlocked) {
            Log.d("video__VideoMainActivity", "showLocalNative: can not show!")
            return
        }
        if (isResumed) {
            // With no config, the interval defaults to 5 seconds.
            val intervalSeconds = (AdState.videoConfig?.dfznkqcbgztnj ?: 5).toLong()
            val elapsedSinceLocalNative =
                (System.currentTimeMillis() - AdState.lastLocalNativeTime) / 1000

            // Elapsed time is counted in whole seconds, so with the default of 5 an ad needs at
            // least 6000 ms since lastLocalNativeTime. At 5999 ms the check is 5 - 5 = 0 and is
            // refused; at 6000 ms it is 1 and passes.
            if (elapsedSinceLocalNative - intervalSeconds > 0) {
                Log.d("video__VideoMainActivity", "showLocalNative: ")
                // Drops any pending message 6 on uiHandler before the ad is requested.
                uiHandler.removeMessages(6)

                showNativeAd(
                    adPlacementId, binding.adFrame, true,
                    LocalNativeCallback(this, 12)
                )
            } else {
                Log.d("video__VideoMainActivity", "showLocalNative: can not show!")
            }
        } else {
            Log.d("video__VideoMainActivity", "showLocalNative: can not show!")
        }
    }

    /**
     * Assigned in onCreate; showLocalNative reads adFrame from it, so showLocalNative must not run
     * before onCreate has set it.
     */
    private lateinit var binding: VideoLatMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("video__VideoMainActivity", "onCreate: ")
        val view = layoutInflater.inflate(R.layout.video_lat_main, null, false)

        // Every required child of the layout must be present
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // ic_app_name, title_lat and top_lat are only checked for presence and are not kept in the
        // binding.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: missingView(R.id.ad_frame)
        ViewFinder.findChildViewById(R.id.ic_app_name, view) as ImageView?
            ?: missingView(R.id.ic_app_name)
        val mainBrowser = ViewFinder.findChildViewById(R.id.main_browser, view) as RelativeLayout?
            ?: missingView(R.id.main_browser)
        val mainDrama = ViewFinder.findChildViewById(R.id.main_drama, view) as RelativeLayout?
            ?: missingView(R.id.main_drama)
        val mainMusic = ViewFinder.findChildViewById(R.id.main_music, view) as RelativeLayout?
            ?: missingView(R.id.main_music)
        val mainVideo = ViewFinder.findChildViewById(R.id.main_video, view) as RelativeLayout?
            ?: missingView(R.id.main_video)
        val mainWallerPaper = ViewFinder.findChildViewById(R.id.main_waller_paper, view) as RelativeLayout?
            ?: missingView(R.id.main_waller_paper)
        ViewFinder.findChildViewById(R.id.title_lat, view) as RelativeLayout?
            ?: missingView(R.id.title_lat)
        ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?
            ?: missingView(R.id.top_lat)
        val videoMenu = ViewFinder.findChildViewById(R.id.video_menu, view) as ImageView?
            ?: missingView(R.id.video_menu)

        // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
        binding = VideoLatMainBinding(
            view as RelativeLayout, adFrame, mainBrowser, mainDrama, mainMusic,
            mainVideo, mainWallerPaper, videoMenu
        )
        setContentView(binding.root)

        // The six views get kinds 0 to 5, one each; the drama and video tiles use kinds 3 and 2,
        // not their layout order.
        binding.videoMenu.setOnClickListener(MainTileClickListener(this, 0))
        binding.mainBrowser.setOnClickListener(MainTileClickListener(this, 1))
        binding.mainDrama.setOnClickListener(MainTileClickListener(this, 3))
        binding.mainMusic.setOnClickListener(MainTileClickListener(this, 5))
        binding.mainVideo.setOnClickListener(MainTileClickListener(this, 2))
        binding.mainWallerPaper.setOnClickListener(MainTileClickListener(this, 4))

        val config = AdState.videoConfig
        val countryCode = DeviceInfo.getCountryCode()

        // A null config or a null list leaves listed false. Entries are compared exactly as split,
        // ignoring only letter case; for example, "us,de" matches country code "US".
        val codes = config?.jjwpkuvaebpnv?.split(",")
        var listed = false
        if (codes != null) {
            for (code in codes) {
                Log.d("video__VideoMainActivity", "canUseService: $code")
                if (code.equals(countryCode, ignoreCase = true)) {
                    listed = true
                }
            }
        }
        // A listed country gets the user dialog instead of the ad preload and the device report.
        if (listed) {
            showUserDialog(TaggedAdapter(this, 9))
        } else {
            AdLoader.preload()
            EventTracker.reportDeviceInfo("j82rd9", null)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("video__VideoMainActivity", "onPause: ")
        // Keeps showLocalNative from showing ads while the activity is not resumed.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("video__VideoMainActivity", "onResume: ")
        isResumed = true

        // The counter cycles 1, 2, 0 over successive resumes. The third resume passes 2 and is
        // reset to 0 here.
        resumeCount += 1
        if (resumeCount > 2) resumeCount = INITIAL_STATE

        // Runs on every resume after resumeCount has been stepped, so the queued check sees the
        // new count.
        showLocalNative()
    }
}
