/*
 * Plays one audio file named in the launching intent through a MediaPlayer, with play/pause,
 * 10-second skips, a seek bar, a favorite toggle and a played-names record kept in the shared
 * AdState lists. While audio plays, a runnable posted on the screen's handler refreshes the time
 * text and seek bar each second. Pausing, completion and onDestroy remove that runnable. Each
 * resume may show a native ad in the ad frame, gated by AppState flags, a resume counter and the
 * screen's own lifecycle flags. When the ad finishes, message 6 is queued 35 seconds later.
 */
package com.ralvanix.video.view

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.SeekBar

import handlers.ScreenMessageHandler

import com.ralvanix.video.model.AudioFolderModel

import java.io.File

import callbacks.LocalNativeCallback

import app.media.AdState
import app.media.AppState

import ads.AdCallbacks
import callbacks.AdDismissListener
import app.video.EventTracker
import app.video.MultiTypeHandler

import databinding.AudioPlayBinding

class AudioPlayListActivity : VideoBaseActivity() {

    /**
     * Stays null when the extra is missing or of another class, because the cast uses as?. Title,
     * name, file and favorite key are then all null.
     */
    var audioModel: AudioFolderModel.AudioModel? = null
    lateinit var binding: AudioPlayBinding
    @JvmField
    val handler: Handler = ScreenMessageHandler(this, Looper.getMainLooper(), 8)

    /** Set while the native ad waits for its refresh message; the native slot checks it. */
    @JvmField
    var isWaiting = false

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    companion object{
        private const val TAG = "video_AudioPlayListActivity"
    }

    /**
     * These two flags are checked only by showLocalNative. created is set once in onCreate, and
     * resumed is true from onResume until onPause.
     */
    private var resumed = false
    private var created = false
    private var resumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        // Assigned before initTitle and before the player is built, since both read it.
        audioModel = intent.getSerializableExtra("audio_model") as?AudioFolderModel.AudioModel
        binding = AudioPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitle()

        val audioFile = audioModel?.filePath?.let { File(it) }
        // MediaPlayer.create returns null if the file can't be prepared, and no file means no
        // player. Every later call uses ?., so the screen still opens without playback.
        mediaPlayer = audioFile?.let { MediaPlayer.create(this, Uri.fromFile(it)) }
        // 设置SeekBar的最大值为音频的总时长
        mediaPlayer?.let {
            // The seek bar works in milliseconds, so its progress can be set straight from
            // currentPosition.
            binding.seekBar.max = it.duration
        }
        // Minutes are not wrapped into hours, as in the current time: 185000 ms gives "03:05".
        val totalTime =  mediaPlayer?.duration?.let { duration -> String.format("%02d:%02d", (duration / 1000) / 60, (duration / 1000) % 60) }
        binding.totalTime.text = totalTime
        // 添加 OnCompletionListener
        mediaPlayer?.setOnCompletionListener {
            // Completion uses the same path as the pause button: the icon goes back to play, the
            // animation stops and the per-second updater is removed.
            pausePlayback()
        }
        startPlayback()
        binding.musicName.text = audioModel?.fileName

        binding.icPlayPause.setOnClickListener {
            // The selected state mirrors playback, because startPlayback sets it true and
            // pausePlayback sets it false.
            if (binding.icPlayPause.isSelected){
                pausePlayback()
            }else{
                startPlayback()
            }
        }

        binding.icBackward.setOnClickListener{
            // The offset is in milliseconds. With no player the chain stops at null and the tap
            // does nothing.
            mediaPlayer?.currentPosition?.minus(10 * 1000)?.let {
                mediaPlayer?.seekTo(
                    it
                )
            }
        }

        binding.icForward.setOnClickListener{
            mediaPlayer?.currentPosition?.plus(10 * 1000)?.let {
                mediaPlayer?.seekTo(
                    it
                )
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 更新当前时间显示
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    updateTimeText(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Favorites are keyed by file name in the shared AdState list, so any screen reading that
        // list sees this toggle.
        val isFavorite = AdState.favoriteFileNames.contains(audioModel?.fileName)
        binding.audioFavorites.isSelected = isFavorite
        binding.audioFavorites.setOnClickListener {
            if (it.isSelected){
                it.isSelected = false
                AdState.favoriteFileNames.remove(audioModel?.fileName)
            }else{
                it.isSelected = true
                AdState.favoriteFileNames.add(audioModel?.fileName)
            }
        }

        EventTracker.reportDeviceInfo("dri9eh", null)
    }


    private fun initTitle() {
        binding.titleBar.backLayout.setOnClickListener { onBackPressed() }
        binding.titleBar.titleText.text = audioModel?.fileName
    }

    /**
     * Runs on the handler's thread and reads the player position, falling back to 0 when there is
     * no player.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val currentPosition = mediaPlayer?.currentPosition ?: 0
            updatePlaybackPosition(currentPosition)
            // Reposts itself every 1000 ms until a pause or onDestroy removes it.
            handler.postDelayed(this, 1000) // 每秒更新一次
        }
    }
    fun startPlayback() {
        binding.icPlayPause.isSelected = true
        binding.audioPlayAnim.playAnimation()
        // The guard keeps a tap on an already playing track from recording it again or re-posting
        // the updater. The icon and animation are still set.
        if (mediaPlayer?.isPlaying != true) {
            mediaPlayer?.start()
            // Each start records the name in the played list once.
            if (!AdState.recentNames.contains(audioModel?.fileName)) {
                AdState.recentNames.add(audioModel?.fileName)
            }
            // One updater at a time: a restart after a pause replaces the earlier post.
            handler.removeCallbacks(progressUpdater)
            handler.postDelayed(progressUpdater, 1000) // 开始定时更新进度
        }
    }

    fun pausePlayback() {
        binding.icPlayPause.isSelected = false
        binding.audioPlayAnim.pauseAnimation()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        // Removal runs even when the player is not playing. At completion isPlaying is already
        // false, yet the updater must stop.
        handler.removeCallbacks(progressUpdater)
    }

    private fun updatePlaybackPosition(currentPosition: Int) {
        // 65000 ms gives 65 s, which formats as "01:05".
        val currentTime =  String.format("%02d:%02d", (currentPosition / 1000) / 60, (currentPosition / 1000) % 60)
        binding.currentTime.text = currentTime
        binding.seekBar.progress = currentPosition
    }

    /**
     * Only the text changes here, because during a drag the seek bar already holds the new
     * progress.
     */
    private fun updateTimeText(currentPosition: Int) {
        val seconds  = currentPosition/1000
        val currentTime = String.format("%02d:%02d", seconds / 60, seconds % 60)
        binding.currentTime.text = currentTime
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        resumed = true

        // The count cycles 1, 2, 0: the third resume resets it to 0.
        if (++resumeCount > 2) resumeCount = 0

        showLocalNative()
    }


    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        resumed = false
    }

    /**
     * The interstitial request comes before super.onBackPressed, which finishes the screen.
     */
    override fun onBackPressed() {
        showInterstitialAd(1894308305188032512L, false, null)
        EventTracker.reportDeviceInfo("vj8obe", null)
        super.onBackPressed()
    }

    fun showLocalNative() {
        // The native callback is replaced with one bound to this screen on every attempt,
        // including attempts that return early.
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 0)

        // While a local native is pending, only a resume with count 2 shows it, and it clears both
        // the pending flag and the count. For example, the first resume gives 1 and returns; the
        // second gives 2 and shows. Without pending, the blocked flag stops every attempt.
        if (AppState.localNativePending) {
            if (resumeCount != 2) {
                Log.d(TAG, "showLocalNative: can not show!")
                return
            } else {
                resumeCount = 0
                AppState.localNativePending = false
            }
        } else if (AppState.localNativeBlocked) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        // The ad also needs the screen to be created and currently between onResume and onPause.
        if (!resumed || !created) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }

        Log.d(TAG, "showLocalNative: ")

        // Dropping any queued message 6 keeps at most one delayed refresh in flight when
        // showLocalNative runs again.
        handler.removeMessages(6)
        showNativeAd(1894298953266630656L, binding.adFrame, true, object : AdDismissListener {
            override fun onFinish() {
                isWaiting = true
                handler.sendEmptyMessageDelayed(6, 35 * 1000)
            }

            override fun onSkip() {
                isWaiting = false
            }
        })
    }

    /** The native slot's and the refresh message's entry (MultiTypeHandler 0): shows the ad again. */
    fun proceed() {
        showLocalNative()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Setting the field to null after release turns later ?. calls into no-ops. Removing the
        // runnable ends the one-second loop.
        mediaPlayer?.release()
        mediaPlayer = null
        handler.removeCallbacks(progressUpdater)
    }
}
