package com.ralvanix.video.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.video.MultiTypeHandler
import app.video.WallpaperPreviewClickListener
import app.video.adapter.TaggedAdapter
import ads.AdCallbacks
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerVideoModel

/**
 * Shows one wallpaper (extra "wallpaper_model", a ServerVideoModel.Video) full screen with back and
 * download buttons and a native ad. Download saves [url] to Downloads/[fileName], then opens the
 * result screen (WallpaperDownloadCoroutine, WallpaperPreviewCoroutine).
 */
class VideoWallerPaperPreviewActivity : VideoBaseActivity() {

    /** The wallpaper's download link. */
    var url: String = ""
    /** The name the download is saved under in Downloads. */
    var fileName: String = ""

    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var isWaiting = false
    /** The ready slot's name for [isWaiting]. */
    var adLoading: Boolean
        get() = isWaiting
        set(value) { isWaiting = value }

    /** Message 6: the refresh time of the shown native ad is over. */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 6) {
            isWaiting = false
            loadAd()
        }
        true
    }

    private var created = false
    private var resumed = false
    private lateinit var adFrame: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        setContentView(R.layout.video_lat_waller_paper_preview)
        val model = intent.getSerializableExtra("wallpaper_model") as? ServerVideoModel.Video
        url = model?.xrnuytdxt ?: ""
        fileName = model?.mawnhskekw ?: url.substringAfterLast('/')
        adFrame = findViewById(R.id.ad_frame)
        Glide.with(this).load(model?.yhgphggeo)
            .placeholder(R.mipmap.ic_waller_default)
            .into(findViewById<ImageView>(R.id.waller_paper_image))
        findViewById<View>(R.id.title_back).setOnClickListener(WallpaperPreviewClickListener(this, 0))
        findViewById<View>(R.id.waller_download).setOnClickListener(WallpaperPreviewClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadAd()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /** Shows the native ad in the ad frame while resumed and not waiting for a refresh. */
    fun loadAd() {
        AdCallbacks.nativeCallback = TaggedAdapter(this, 18)
        if (isWaiting || !resumed || !created) {
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
            return
        }
        uiHandler.removeMessages(6)
        showNativeAd(1894297447191547904L, adFrame, true, MultiTypeHandler(this, 14))
    }

    override fun onDestroy() {
        super.onDestroy()
        uiHandler.removeCallbacksAndMessages(null)
    }
}
