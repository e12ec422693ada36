/*
 * Opens one BrowserModel, passed in the intent under "browser_model", in a WebView, shows its link
 * in the edit field and hosts a native ad slot. onCreate checks the required views in a fixed
 * order, builds the binding, wires the back and refresh clicks and then loads the page. Resume,
 * pause and the native ad follow the same counter and flag rules as the list screen, with a
 * different callback passed to the base class.
 */
package com.ralvanix.video.view

import ads.AdCallbacks
import app.media.AdState
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import handlers.ScreenMessageHandler
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.BrowserModel
import app.video.VideoBrowserClickListener
import app.video.EventTracker
import callbacks.LocalNativeCallback
import screens.VideoBrowserViewBinding
import app.video.adapter.TaggedAdapter
import billing.skudetails.ViewFinder

class VideoBrowserViewActivity : VideoBaseActivity() {

    /**
     * Counts resumes modulo 3, following the same 1, 2, 0 cycle as the list screen.
     */
    var resumeCount = 0
    var created = false
    var loaded = false
    var resumed = false

    /**
     * Null when the extra is missing or is not a BrowserModel; the page load and the edit field
     * then get no link.
     */
    var browserModel: BrowserModel? = null

    lateinit var binding: VideoBrowserViewBinding
    /**
     * Bound to the main looper; showNativeAd removes message 6 from it before each new ad request.
     */
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(), 14)
    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var adShowing = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Requested after super.onBackPressed, so the request is made even when the screen is
        // already finishing.
        showInterstitialAd(1894308130081607680L, false, null)
        EventTracker.reportDeviceInfo("3m93ke", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        // The safe cast gives null instead of throwing when the extra has another type.
        browserModel = intent.getSerializableExtra("browser_model") as? BrowserModel
        val view = layoutInflater.inflate(R.layout.video_lat_browser_view, null, false)
        // Views are bound by hand; the id of the first missing view goes into the exception
        var missingId = R.id.ad_frame
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.browser_edit
            val browserEdit = ViewFinder.findChildViewById(R.id.browser_edit, view) as EditText?
            if (browserEdit != null) {
                missingId = R.id.browser_search
                if ((ViewFinder.findChildViewById(R.id.browser_search, view) as ImageView?) != null) {
                    missingId = R.id.browser_web_view
                    val webView = ViewFinder.findChildViewById(R.id.browser_web_view, view) as WebView?
                    if (webView != null) {
                        missingId = R.id.refresh
                        val refresh = ViewFinder.findChildViewById(R.id.refresh, view) as TextView?
                        if (refresh != null) {
                            missingId = R.id.title_back
                            val titleBack = ViewFinder.findChildViewById(R.id.title_back, view) as RelativeLayout?
                            if (titleBack != null) {
                                missingId = R.id.top_lat
                                if ((ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?) != null) {
                                    val root = view as RelativeLayout
                                    binding = VideoBrowserViewBinding(root, adFrame, browserEdit, webView,
                                        refresh, titleBack, 12)
                                    setContentView(root)
                                    binding.titleBack.setOnClickListener(VideoBrowserClickListener(this, 0))
                                    // A null link sets empty text, because TextView treats null
                                    // text as empty.
                                    binding.browserEdit.setText(browserModel?.browserLink)
                                    binding.refresh.setOnClickListener(VideoBrowserClickListener(this, 1))
                                    // Must run after the binding is assigned, because
                                    // loadBrowserPage reads the WebView from it.
                                    loadBrowserPage()
                                    EventTracker.reportDeviceInfo("oygj6p", null)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: without a refresh view, missingId holds R.id.refresh and the message gives that
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        Log.d("video_VideoBrowserViewActivit", "onPause: ")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("video_VideoBrowserViewActivit", "onResume: ")
        resumed = true
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        showNativeAd()
    }

    fun loadBrowserPage() {
        // When the model or its link is null, no page is loaded, but the settings below are still
        // applied.
        browserModel?.browserLink?.let { binding.webView.loadUrl(it) }
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps links that are opened in the page inside this WebView
        // instead of passing them to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
    }

    /**
     * Uses the same pendingSkip, showBlocked, resumed and created checks as the list screen. With
     * pendingSkip set, only a resume that brings the count to 2 shows the ad, and it resets the
     * count to 0.
     */
    fun showNativeAd() {
        AdCallbacks.nativeCallback = LocalNativeCallback(this, 10)
        if (AdState.pendingSkip) {
            if (resumeCount != 2) {
                Log.d("video_VideoBrowserViewActivit", "showLocalNative: can not show!")
                return
            }
            resumeCount = 0
            AdState.pendingSkip = false
        } else if (AdState.showBlocked) {
            Log.d("video_VideoBrowserViewActivit", "showLocalNative: can not show!")
            return
        }
        // While paused, or before onCreate has run, no ad is requested even when the flags allow
        // it.
        if (resumed && created) {
            Log.d("video_VideoBrowserViewActivit", "showLocalNative: ")
            handler.removeMessages(6)
            showNativeAd(1894297447191547904L, binding.adFrame,
                true, TaggedAdapter(this, 8))
        } else {
            Log.d("video_VideoBrowserViewActivit", "showLocalNative: can not show!")
        }
    }

}
