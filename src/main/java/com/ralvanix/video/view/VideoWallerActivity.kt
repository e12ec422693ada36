/*
 * The menu's wallpaper page: the wallpapers the server sent (AdState.wallpaperList, as
 * VideoAllWallerPaperActivity shows them; a tap opens the preview) or the empty view, and a native
 * ad refreshed after the configured interval. Back shows the interstitial.
 */
package com.ralvanix.video.view

import ads.AdCallbacks
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.media.AdState
import app.ui.adapter.WallpaperAdapter
import app.video.MultiTypeHandler
import callbacks.AdDismissListener
import com.ralvanix.useful.video.R
import titlebar.TitleBarBinding

class VideoWallerActivity : VideoBaseActivity() {
    companion object {
        private const val TAG = "video_VideoWallerActivity"
        private const val NATIVE_AD_ID = 1894297447191547904L
        private const val BACK_AD_ID = 1894308472047276032L
    }

    /** Set while a shown native ad waits for its refresh (message 6). */
    @JvmField var isWaiting = false
    private var isResumed = false
    private lateinit var adFrame: FrameLayout

    val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 6) {
            isWaiting = false
            proceed()
        }
        true
    }

    /** Marks the wait for the next native ad after one is shown (none shown: no wait). */
    private val nativeShowListener = object : AdDismissListener {
        override fun onFinish() {
            isWaiting = true
            uiHandler.sendEmptyMessageDelayed(6, (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L)
        }

        override fun onSkip() {
            isWaiting = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_lat_waller)
        adFrame = findViewById(R.id.ad_frame)
        val titleBar = TitleBarBinding.bind(findViewById(R.id.lat_title))
        titleBar.titleText.text = getString(R.string.title_waller)
        titleBar.backLayout.setOnClickListener { onBackPressed() }
        val list = findViewById<RecyclerView>(R.id.wall_paper_recycle_view)
        val wallPapers = AdState.wallpaperList
        val empty = wallPapers.isNullOrEmpty()
        findViewById<View>(R.id.empty_view).visibility = if (empty) View.VISIBLE else View.GONE
        list.visibility = if (empty) View.GONE else View.VISIBLE
        if (!empty) {
            list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            list.adapter = WallpaperAdapter().apply {
                activity = this@VideoWallerActivity
                items = wallPapers!!.toMutableList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        proceed()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /** Shows the native ad (the native-ready slot, MultiTypeHandler's default kind, calls it too). */
    fun proceed() {
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 14)
        if (!isResumed) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        uiHandler.removeMessages(6)
        showNativeAd(NATIVE_AD_ID, adFrame, true, nativeShowListener)
    }

    override fun onBackPressed() {
        showInterstitialAd(BACK_AD_ID, false, null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
