/*
 * The launcher: a progress splash that asks for consent, starts the Mobile Ads SDK once, fetches
 * the server's configs (global, ads, videos, wallpapers, skits albums and each album's episodes)
 * and records the install, then loads the start ads and shows the app-open ad before the home
 * screen (StartNavigationCallback). Message 7 of StartHandler moves on if the ads never settle.
 */
package com.ralvanix.video.view

import ads.AdLoader
import ads.ConsentDismissListener
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.media.AdState
import app.net.ApiClient
import app.video.AdConfigCallback
import app.video.AllSkitsConfigCallback
import app.video.GlobalConfigCallback
import app.video.InstallResponseCallback
import app.video.MultiTypeHandler
import app.video.SkitsAlbumConfigCallback
import app.video.StartInterstitialListener
import app.video.StartHandler
import app.video.StartNavigationCallback
import app.video.VideoConfigCallback
import app.video.VideoStartAdsInitCoroutine
import app.video.VideoStartCompanion
import app.video.WallpaperConfigCallback
import callbacks.ResponseCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.ralvanix.useful.video.R
import com.ralvanix.video.local.notification.VideoLocalWorkers
import ads.ConsentInfoUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class VideoStartActivity : VideoBaseActivity() {
    val mobileAdsInitializeCalled = AtomicBoolean(false)
    val handler = StartHandler(this, Looper.getMainLooper())
    private var fetchConfigDone = false
    private var fetchAdDone = false
    private var nativeAdDone = false
    private var insertAdDone = false
    private var adsStarted = false
    private var openAdRequested = false
    private var startAdShown = false
    private var navigated = false
    private var progressAnim: ValueAnimator? = null

    companion object : VideoStartCompanion() {
        private const val TAG = "video_VideoStartActivity"
        /** The app-open ad shown at the start (the same id VideoReStartActivity shows). */
        const val START_OPEN_AD_ID = 1894291040497963008L
        /** Message 7: give up waiting for the ads after this long. */
        const val START_TIMEOUT_MS = 25400L

        @JvmStatic fun markFetchConfigDone(activity: VideoStartActivity) { activity.fetchConfigDone = true }

        @JvmStatic fun markFetchAdDone(activity: VideoStartActivity) { activity.fetchAdDone = true }

        @JvmStatic fun markFetchNativeAdDone(activity: VideoStartActivity) { activity.nativeAdDone = true }

        @JvmStatic fun markInsertAdDone(activity: VideoStartActivity) { activity.insertAdDone = true }

        /** Once the global and ad configs are stored and the SDK is started, loads the start ads (message 6). */
        @JvmStatic fun tryStartAd(activity: VideoStartActivity) {
            if (!activity.fetchConfigDone || !activity.fetchAdDone || !activity.mobileAdsInitializeCalled.get() || activity.adsStarted) return
            activity.adsStarted = true
            activity.handler.sendEmptyMessage(6)
        }

        /** When the native and interstitial loads have both ended, loads the app-open ad (MultiTypeHandler kind 13). */
        @JvmStatic fun checkAllAdsLoaded(activity: VideoStartActivity) {
            if (!activity.nativeAdDone || !activity.insertAdDone || activity.openAdRequested) return
            activity.openAdRequested = true
            AdLoader.loadAppOpenAd(START_OPEN_AD_ID, MultiTypeHandler(activity, 13))
        }

        /** The wait is over: no timeout any more, the progress ends at 100 %. */
        @JvmStatic fun endProgress(activity: VideoStartActivity) {
            activity.handler.removeMessages(7)
            activity.progressAnim?.cancel()
            activity.showProgress(100)
        }

        /** An open ad is loaded: the start ad will be shown, so the plain move on is not taken. */
        @JvmStatic fun markStartAdShown(activity: VideoStartActivity) { activity.startAdShown = true }

        /** Shows the start ad; closing it (or a refusal) opens the home screen. */
        @JvmStatic fun showStartAd(activity: VideoStartActivity) {
            activity.showAppOpenAd(START_OPEN_AD_ID, StartNavigationCallback(activity))
        }

        @JvmStatic fun finishStart(activity: VideoStartActivity) {
            if (!activity.startAdShown) activity.goNext()
        }

        @JvmStatic fun handleConsentResult(activity: VideoStartActivity, formError: FormError?) {
            if (formError != null) Log.d(TAG, "consent form: ${formError.errorCode} ${formError.message}")
            if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) activity.initializeMobileAdsSdk()
        }

        @JvmStatic fun handleConsentError(activity: VideoStartActivity, formError: FormError) {
            Log.d(TAG, "consent info: ${formError.errorCode} ${formError.message}")
        }

        /** Each album's episodes are fetched once the album list is stored. */
        @JvmStatic fun onSkitsAlbumLoaded(activity: VideoStartActivity) {
            AdState.skits?.forEach { activity.initAllSkitsConfig(it) }
        }

        @JvmStatic fun onAllSkitsConfigFailed(activity: VideoStartActivity) {
            Log.d(TAG, "initAllSkitsConfig failed")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_lat_start)
        progressAnim = ValueAnimator.ofInt(0, 99).apply {
            duration = 16000L
            addUpdateListener { showProgress(it.animatedValue as Int) }
            start()
        }
        handler.sendEmptyMessageDelayed(7, START_TIMEOUT_MS)
        // The local notification, once a day from the first start on.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("video_local_workers", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(VideoLocalWorkers::class.java, 1, TimeUnit.DAYS).build())
        val consent = UserMessagingPlatform.getConsentInformation(this)
        val listener = ConsentInfoUpdateListener(this)
        consent.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), listener,
            ads.bridge.DispatchingCallback(listener, 0))
        if (consent.canRequestAds()) initializeMobileAdsSdk()
        // The config requests: StartInterstitialListener signs and sends all six.
        StartInterstitialListener(this).onResponse("")
    }

    private fun showProgress(percent: Int) {
        findViewById<ProgressBar>(R.id.progress_bar)?.progress = percent
        findViewById<TextView>(R.id.percent_text)?.text = String.format("%1s %2s", percent, "%")
    }

    /** Mobile Ads is started once, off the main thread; its UI step then tries the start ads. */
    fun initializeMobileAdsSdk() {
        if (mobileAdsInitializeCalled.getAndSet(true)) return
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = VideoStartAdsInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Opens the home screen (once). */
    fun goNext() {
        if (navigated) return
        navigated = true
        StartNavigationCallback(this).onFinish()
    }

    private fun get(path: String, params: HashMap<String, String>, callback: ResponseCallback) =
        ApiClient.sharedInstance.getWithParams(ApiClient.baseUrl() + path, params, callback)

    fun initGlobalConfig() = get("/config/global", HashMap(), GlobalConfigCallback(this))

    fun initAdConfig() = get("/config/ad", HashMap(), AdConfigCallback(this))

    fun initVideoConfig() = get("/config/video", HashMap(), VideoConfigCallback(this))

    fun initWallPaperConfig() = get("/config/wallpaper", HashMap(), WallpaperConfigCallback(this))

    fun initSkitsAlbumConfig() = get("/config/skits", HashMap(), SkitsAlbumConfigCallback(this))

    /** An album's episodes, asked for by its name (the album's label in the log of AllSkitsConfigCallback). */
    fun initAllSkitsConfig(album: com.ralvanix.video.model.ServerSkitsAlbumModel.Album) =
        get("/config/episodes", hashMapOf("album" to (album.rrjwhc ?: "")), AllSkitsConfigCallback(album, this))

    /** The install is reported until the server has recorded it once. */
    fun initInstall() {
        if (getSharedPreferences("v_a_name", MODE_PRIVATE).getBoolean("key_is_install", false)) return
        get("/install", HashMap(), InstallResponseCallback(this))
    }

    /** Without a global config the start goes on with the defaults its readers fall back to. */
    fun onGlobalConfigFailed() {
        markFetchConfigDone(this)
        tryStartAd(this)
    }

    /** The skits screens show their empty view without albums; the start goes on. */
    fun onSkitsAlbumFailed() {
        Log.d(TAG, "initSkitsAlbumConfig failed")
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        progressAnim?.cancel()
        super.onDestroy()
    }
}
