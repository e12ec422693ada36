/*
 * Restart screen that plays a progress animation from 0 to 99 over 16 seconds while an app-open ad
 * loads. At creation it schedules delayed handler messages 6 and 7. finishWithProgress jumps the
 * progress to 100 and then either shows the loaded open ad or finishes directly.
 */
package com.ralvanix.video.view

import ads.AdController
import ads.AdLoader
import ads.AdRegistry
import app.media.AdState
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Looper
import handlers.ScreenMessageHandler
import listener.RestartProgressListener
import callbacks.LocalNativeCallback
import com.ralvanix.video.utils.MyGlobalApplication
import app.video.MultiTypeHandler
import app.video.NoOpAnimatorListener
import layouts.VideoRestartBinding

class VideoReStartActivity : VideoBaseActivity() {
    lateinit var binding: VideoRestartBinding
    var progressAnim: ValueAnimator? = null
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(), 22)
    /**
     * Keeps the completion steps from running more than once.
     */
    var finishing = false
    /**
     * Set on every call, including calls that return early.
     */
    var finishRequested = false

    fun finishWithProgress() {
        this.finishRequested = true
        // Returns while message 6 is still queued (within the first 2000 ms after onCreate) or
        // after completion has already started.
        if (this.handler.hasMessages(6) || this.finishing) {
            return
        }
        this.finishing = true
        val valueAnimator = this.progressAnim
        // end() runs synchronously, so the animator's last update happens before the progress is
        // set to 100.
        if (valueAnimator != null && valueAnimator.isRunning) {
            this.progressAnim?.end()
        }
        this.binding.progressBar.progress = 100
        // "%1s %2s" produces "100 %".
        this.binding.percentText.text = String.format("%1s %2s", 100, "%")
        val openAdModel = AdRegistry.currentOpenAdModel()
        // The open ad is shown only when one is loaded and AdController allows it; otherwise the
        // screen finishes right away.
        if (openAdModel?.openAd != null && AdController.canShowAd(VideoStartActivity.START_OPEN_AD_ID)) {
            showAppOpenAd(VideoStartActivity.START_OPEN_AD_ID, LocalNativeCallback(this, 17))
            return
        }
        // Clears the shared loading flag that showNativeAd in VideoPresetsActivity checks.
        AdState.localNativeLoading = false
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyGlobalApplication.firstLaunch = false
        this.binding = VideoRestartBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
        this.handler.sendEmptyMessageDelayed(6, 2000L)
        this.handler.sendEmptyMessageDelayed(7, VideoStartActivity.START_TIMEOUT_MS)
        // Goes from 0 to 99 over 16000 ms, about 6 steps per second.
        val animator = ValueAnimator.ofInt(0, 99)
        animator.duration = 16000L
        this.progressAnim = animator
        animator.addUpdateListener(RestartProgressListener(this, 4))
        this.progressAnim?.addListener(NoOpAnimatorListener(0))
        this.progressAnim?.start()
        // Loads the open ad under the same ID that finishWithProgress checks and shows.
        AdLoader.loadAppOpenAd(VideoStartActivity.START_OPEN_AD_ID, MultiTypeHandler(this, 11))
    }

    companion object {
        /** The open-ad load has answered: finish as soon as the minimum splash time allows. */
        @JvmStatic
        fun continueStart(activity: VideoReStartActivity) = activity.finishWithProgress()
    }
}
