/*
 * Shows a wallpaper result screen with a native ad slot. onCreate inflates the layout and checks
 * each required child view. It then builds the binding, wires the back and wallpaper click
 * listeners, and sets the title text. Each onResume advances a counter and calls showLocalNative,
 * which shows the native ad only when the full-screen ad state, the lifecycle flags and the
 * counter allow it. A back press requests an interstitial ad and reports an event before the
 * default back handling.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout

import results.StartForResultContract
import handlers.ScreenMessageHandler

import com.ralvanix.useful.video.R

import app.video.WallpaperResultClickListener
import app.video.EventTracker
import app.video.adapter.TaggedAdapter
import app.media.AdState
import appcontext.AppContextHolder
import bindings.WallpaperResultBinding
import ads.AdCallbacks
import callbacks.LocalNativeCallback
import results.TaggedResultCallback
import titlebar.TitleBarBinding
import billing.skudetails.ViewFinder

class VideoWallerPaperResultActivity : VideoBaseActivity() {

    private lateinit var binding: WallpaperResultBinding
    private var loadingFlag = false
    /**
     * Message 6 is removed from this main-looper handler just before each native ad is shown.
     */
    val handler: ScreenMessageHandler = ScreenMessageHandler(this, Looper.getMainLooper(), 26)
    /**
     * This is registered as a field initializer because activity-result launchers must be
     * registered before the activity is started.
     */
    val resultLauncher = registerForActivityResult(StartForResultContract(3), TaggedResultCallback(27))
    /** Set by the native show listener while a shown ad waits for its refresh time. */
    var adShowing = false

    private var created = false
    /**
     * After a full-screen ad closes, this counter holds back the native ad until a resume that
     * leaves it at 2.
     */
    private var resumeCount = 0
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true

        val view = layoutInflater.inflate(R.layout.video_lat_waller_paper_result, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.ad_frame
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.content_lat
            if (ViewFinder.findChildViewById(R.id.content_lat, view) != null) {
                missingId = R.id.top_lat
                if (ViewFinder.findChildViewById(R.id.top_lat, view) != null) {
                    missingId = R.id.video_title
                    val titleView = ViewFinder.findChildViewById(R.id.video_title, view)
                    if (titleView != null) {
                        val titleBar = TitleBarBinding.bind(titleView)
                        missingId = R.id.view_waller_paper
                        val wallerPaper = ViewFinder.findChildViewById(R.id.view_waller_paper, view) as LinearLayout?
                        if (wallerPaper != null) {
                            // The cast assumes the layout's root view is a LinearLayout.
                            val root = view as LinearLayout
                            binding = WallpaperResultBinding(root, adFrame, titleBar, wallerPaper, 16)
                            setContentView(root)

                            binding.titleBar.backLayout
                                .setOnClickListener(WallpaperResultClickListener(this, 0))

                            binding.titleBar.titleText.text =
                                AppContextHolder.getContext().getString(R.string.download)

                            binding.wallerPaper.setOnClickListener(WallpaperResultClickListener(this, 1))
                            EventTracker.reportDeviceInfo("9mm72a", null)
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then holds that view's
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun showLocalNative() {
        AdCallbacks.nativeCallback = LocalNativeCallback(this, 19)
        // Example: a full-screen ad closed and the next resume raises the count to 1, so that call
        // is blocked. The resume after raises it to 2, so the ad shows and the count and flag
        // reset.
        if (AdState.fullScreenAdClosed) {
            if (resumeCount != 2) {
                Log.d(TAG, "showLocalNative: can not show!")
                return
            }
            resumeCount = 0
            AdState.fullScreenAdClosed = false
        } else if (AdState.fullScreenAdShowing) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        // created is set in onCreate and resumed is cleared in onPause, so calls made while paused
        // or before creation do nothing.
        if (resumed && created) {
            Log.d(TAG, "showLocalNative: ")
            handler.removeMessages(6)
            showNativeAd(1894306983163858944L, binding.adFrame, false, TaggedAdapter(this, 17))
            return
        }
        Log.d(TAG, "showLocalNative: can not show!")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        resumed = true
        // The count wraps after 2: successive resumes leave it at 1, then 2, then 0.
        if(++resumeCount > 2) {
            resumeCount = 0
        }
        // The counter is updated before this call, so showLocalNative sees the new value.
        showLocalNative()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        resumed = false
    }


    override fun onBackPressed() {
        // The ad request and event report happen before the default back handling.
        showInterstitialAd(1894308472047276032L, false, null)
        EventTracker.reportDeviceInfo("msw7k7", null)
        super.onBackPressed()
    }


    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        private const val TAG = "videos_VideoWallerPaperResultActivity"
    }
}
