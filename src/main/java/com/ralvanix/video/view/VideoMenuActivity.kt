/*
 * Shows the settings screen. onCreate binds the menu layout, sets the title, attaches
 * VideoMenuClickListener to the back control and to four rows by index 0 to 4, and reports an
 * event through EventTracker. Leaving by back runs the default handling, then requests an
 * interstitial. Native ads follow the same resume-counted gating as the bottom screen, using
 * AdState's shared deferred and blocked flags, but apply no time interval since the last ad.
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

import layouts.MenuOrBrowserBinding

import com.ralvanix.useful.video.R

import billing.skudetails.ViewFinder

import appcontext.AppContextHolder

import app.media.AdState

import app.video.adapter.TaggedAdapter

import app.video.VideoMenuClickListener
import app.video.MultiTypeHandler
import app.video.EventTracker

import ads.AdCallbacks

import titlebar.TitleBarBinding

class VideoMenuActivity : VideoBaseActivity() {
    companion object{
        private const val TAG = "video_VideoMenuActivity"
    }

    private lateinit var binding: MenuOrBrowserBinding

    private var isResumed = false
    private var resumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Property initializers run at construction, before onCreate, so this assignment is the
        // value showLocalNative sees from here on.
        isLayoutReady = true

        // Bind the layout's views; the first missing one is reported by its resource name.
        val view = layoutInflater.inflate(R.layout.video_lat_menu, null, false)
        // Updated before each lookup so the thrown message names the first view whose lookup
        // returned null.
        var missingId = R.id.ad_frame
        binding = run {
            val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
                    ?: return@run null
            missingId = R.id.app_image
            // Several views are only checked for presence and type. Only the ones passed to
            // MenuOrBrowserBinding are kept.
            ViewFinder.findChildViewById(R.id.app_image, view) as ImageView? ?: return@run null
            missingId = R.id.policy_image
            ViewFinder.findChildViewById(R.id.policy_image, view) as ImageView? ?: return@run null
            missingId = R.id.privacy_lat
            val privacyLat = ViewFinder.findChildViewById(R.id.privacy_lat, view) as RelativeLayout?
                    ?: return@run null
            missingId = R.id.terms_image
            ViewFinder.findChildViewById(R.id.terms_image, view) as ImageView? ?: return@run null
            missingId = R.id.terms_lat
            val termsLat = ViewFinder.findChildViewById(R.id.terms_lat, view) as RelativeLayout?
                    ?: return@run null
            missingId = R.id.top_lat
            ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout? ?: return@run null
            missingId = R.id.version_image
            ViewFinder.findChildViewById(R.id.version_image, view) as ImageView? ?: return@run null
            missingId = R.id.version_lat
            val versionLat = ViewFinder.findChildViewById(R.id.version_lat, view) as RelativeLayout?
                    ?: return@run null
            missingId = R.id.video_title
            // video_title is not type-checked; TitleBarBinding.bind wraps it, and its backLayout
            // and titleText are used below.
            val videoTitle = ViewFinder.findChildViewById(R.id.video_title, view) ?: return@run null
            val titleBar = TitleBarBinding.bind(videoTitle)
            missingId = R.id.wall_paper_lat
            val wallPaperLat = ViewFinder.findChildViewById(R.id.wall_paper_lat, view) as RelativeLayout?
                    ?: return@run null
            missingId = R.id.waller_image
            ViewFinder.findChildViewById(R.id.waller_image, view) as ImageView? ?: return@run null
            // The root is cast to RelativeLayout without a check, so another root type throws
            // ClassCastException.
            MenuOrBrowserBinding(view as RelativeLayout, adFrame, privacyLat, termsLat, versionLat, titleBar,
                    wallPaperLat, 12)
        } ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId))

        setContentView(view)
        binding.titleBar.backLayout.setOnClickListener(VideoMenuClickListener(this, 0))

        // The string is resolved through AppContextHolder's context rather than this activity.
        binding.titleBar.titleText.text =
                AppContextHolder.getContext().getString(R.string.settings)

        binding.privacyLayout.setOnClickListener(VideoMenuClickListener(this, 1))

        binding.termsLayout.setOnClickListener(VideoMenuClickListener(this, 2))

        binding.versionLayout.setOnClickListener(VideoMenuClickListener(this, 3))

        binding.wallPaperLayout.setOnClickListener(VideoMenuClickListener(this, 4))

        EventTracker.reportDeviceInfo("v0l03r", null)
    }

    /**
     * The default back handling runs first, and the interstitial request and event report follow
     * it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd(1894296680758513664L, false,
                null)
        EventTracker.reportDeviceInfo("snkyao", null)
    }

    private var isLayoutReady = false

    /** Handler of the native refresh (message 6, posted by MultiTypeHandler kind 8). */
    @JvmField val uiHandler: Handler = ScreenMessageHandler(this, Looper.getMainLooper(),
            18)

    /** Set while a shown native ad waits for its refresh. */
    @JvmField var isWaiting = false

    /** The native-ready slot (TaggedAdapter kind 11) loads only while no refresh is pending. */
    val adLoading: Boolean get() = isWaiting

    /**
     * Lets callers outside the lifecycle retry the native ad under the same gates as a resume.
     */
    fun loadAd() = showLocalNative()

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        isResumed = true
        // The count cycles 0 → 1 → 2, and 3 is reset to 0 at once. The first resume leaves 1, the
        // second 2 and the third 0.
        resumeCount++
        if(resumeCount > 2){
            resumeCount = 0
        }
        showLocalNative()
    }

    fun showLocalNative() {
        // Overwrites the same shared field that the bottom screen's showLocalNative sets, so the
        // last screen to call it holds the callback.
        AdCallbacks.nativeCallback = TaggedAdapter(this, 11)
        // A pending deferral is cleared only on the call made with resumeCount at 2; any other
        // count returns without showing.
        if(AdState.nativeDeferred){
            if(resumeCount == 2){
                resumeCount = 0
                AdState.nativeDeferred = false
            }else{
                Log.d(TAG, "showLocalNative: can not show!")
                return
            }
        }else{
            if(AdState.nativeBlocked){
                Log.d(TAG, "showLocalNative: can not show!")
                return
            }
        }
        // Unlike the bottom screen, no interval since AdState.lastAdTime is checked; only the
        // resumed state and the layout flag gate the show.
        if (isResumed && isLayoutReady) {
            Log.d(TAG, "showLocalNative: ")
            uiHandler.removeMessages(6)
            val adPlacementId = 1894296383038033920L
            // MultiTypeHandler kind 8 is passed as the per-ad callback, separate from the
            // TaggedAdapter registered above.
            showNativeAd(adPlacementId, binding.adFrame, false, MultiTypeHandler(this, 8))
        }else{
            Log.d(TAG, "showLocalNative: can not show!")
        }
    }
}
