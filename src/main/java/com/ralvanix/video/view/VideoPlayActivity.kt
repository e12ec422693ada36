/*
 * Plays the single video passed in the "video_model" intent extra with an ExoPlayer bound to
 * playerView, and shows a native ad in adFrame. The player is built in onCreate and is stopped and
 * released in onDestroy. Playback is prepared and started only when the model carries a file path.
 * showLocalNative applies the same gates as the audio list screen: created, resumed, resumeCount
 * and the shared AdState flags.
 */
package com.ralvanix.video.view

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import handlers.ScreenMessageHandler
import ads.AdCallbacks
import callbacks.LocalNativeCallback
import com.ralvanix.useful.video.databinding.VideoLatVideoPlayBinding
import com.ralvanix.video.model.VideoFolderModel.VideoModel
import app.video.ActivityClickListener
import app.media.AdState
import app.video.adapter.TaggedAdapter
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

class VideoPlayActivity : VideoBaseActivity() {

    /**
     * Reaching 2 lets showLocalNative clear AdState.waitForResume; it is then reset to 0.
     */
    private var resumeCount = 0

    /**
     * Set before the binding is inflated, so showLocalNative cannot reach the uninitialized
     * binding earlier.
     */
    private var created = false

    private lateinit var binding: VideoLatVideoPlayBinding

    private var videoModel: VideoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        // A missing extra or one that is not a VideoModel gives null; the title is then blank and
        // nothing plays, though the player is still built.
        videoModel = intent.getSerializableExtra("video_model") as? VideoModel
        binding = VideoLatVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.videoTitle.backLayout.setOnClickListener(ActivityClickListener(this, 0))
        binding.videoTitle.titleText.text = videoModel?.fileName
        player = ExoPlayer.Builder(this).build()
        binding.playerView.setPlayer(player)

        if (videoModel?.filePath != null) {
            player?.setMediaItem(MediaItem.fromUri(Uri.parse(videoModel?.filePath)))
            player?.prepare()
            player?.setPlayWhenReady(true)
            // The file name is recorded only when a media item was set.
            AdState.playedFileNames.add(videoModel?.fileName)
        }
    }

    private var resumed = false

    override fun onPause() {
        super.onPause()
        Log.d("video_VideoPlayActivity", "onPause: ")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("video_VideoPlayActivity", "onResume: ")
        resumed = true
        // After this increment and reset, resumeCount cycles 1, 2, 0 across resumes.
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        showLocalNative()
    }

    /**
     * Bound to the main looper; showLocalNative removes its pending messages with what 6 before
     * each show.
     */
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(), 20)

    /** Set by the native show listener while a shown ad waits for its refresh time. */
    var adShowing = false

    var player: ExoPlayer? = null

    /**
     * Registers LocalNativeCallback 15 as AdCallbacks.nativeCallback even when the gates below
     * refuse the show.
     */
    fun showLocalNative() {
        AdCallbacks.nativeCallback = LocalNativeCallback(this, 15)
        if (AdState.waitForResume) {
            if (resumeCount == 2) {
                AdState.waitForResume = false
                resumeCount = 0
            } else {
                Log.d("video_VideoPlayActivity", "showLocalNative: can not show!")
                return
            }
        } else if (AdState.adShowing) {
            Log.d("video_VideoPlayActivity", "showLocalNative: can not show!")
            return
        }
        // Blocks shows between onPause and the next onResume, and before onCreate has run.
        if (!resumed || !created) {
            Log.d("video_VideoPlayActivity", "showLocalNative: can not show!")
            return
        }
        Log.d("video_VideoPlayActivity", "showLocalNative: ")
        handler.removeMessages(6)
        showNativeAd(
            1894306765565202432L,
            binding.adFrame,
            true,
            TaggedAdapter(this, 13)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop playback, then release the player
        player?.stop()
        player?.release()
    }

    override fun onBackPressed() {
        showInterstitialAd(1894307750174134272L, false, null)
        super.onBackPressed()
    }
}
