/*
 * Lists the device's audio files in a RecyclerView and shows a native ad in adFrame. Each list
 * update switches between the loading animation, the empty view and the list. searchAudio rebuilds
 * the list from a fresh file list filtered by QueryFilter. Every onResume and loadAd call goes
 * through showLocalNative. That call shows the ad only after onCreate has run, while the activity
 * is resumed, and when the shared AdState flags and resumeCount allow it. Pressing back requests
 * an interstitial first.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import handlers.ScreenMessageHandler
import listener.ScreenButtonClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdCallbacks
import app.ui.adapter.AudioListAdapter
import callbacks.LocalNativeCallback
import androidx.core.content.ContextCompat
import com.ralvanix.useful.video.R
import com.ralvanix.useful.video.databinding.VideoLatVideoMusicBinding
import com.ralvanix.video.model.AudioFolderModel.AudioModel
import appcontext.AppContextHolder
import filters.QueryFilter
import app.video.EventTracker
import app.video.MultiTypeHandler
import app.video.SearchQuery
import app.media.AdState
import app.media.VideoUtils
import app.video.adapter.TaggedAdapter
import java.util.stream.Collectors

class VideoMusicActivity : VideoBaseActivity() {

    /**
     * Drives the AdState.waitForResume gate in showLocalNative, which clears the flag and resets
     * this counter only when the counter is 2.
     */
    private var resumeCount = 0

    /**
     * Set at the start of onCreate, so showLocalNative cannot reach the uninitialized binding
     * before the layout is inflated.
     */
    private var created = false

    private lateinit var binding: VideoLatVideoMusicBinding

    /**
     * Stays null while the list is empty; every non-empty showAudioList builds a new instance
     * rather than updating this one.
     */
    private var adapter: AudioListAdapter? = null

    /**
     * Set by the show callback (MultiTypeHandler 9) while the native ad waits for its refresh
     * message; the native slot (TaggedAdapter 12) loads only when it is clear.
     */
    @JvmField
    var isWaiting = false

    val adLoading: Boolean
        get() = isWaiting

    companion object {
        /** Read by QueryFilter's variant 26 before each match. */
        const val defaultCode = 0

        @JvmStatic
        fun VideoMusicActivity.searchAudio(query: String?) {
            // The full list is fetched again on every call, so each query filters all files rather
            // than narrowing the previous result, and a null or empty query restores everything.
            val audioFiles = VideoUtils.getAudioFileList()
            if (TextUtils.isEmpty(query)) {
                showAudioList(audioFiles)
            } else {
                // Keeps only items the QueryFilter accepts; with five files and two matches,
                // showAudioList receives a two-item list.
                val newList = audioFiles.stream()?.filter(QueryFilter(SearchQuery(query), 26))?.collect(
                    Collectors.toList()) as List<AudioModel?>
                showAudioList(newList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        binding = VideoLatVideoMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.latTitle.titleText.text = AppContextHolder.getContext().getString(R.string.title_audio)
        binding.latTitle.backLayout.setOnClickListener(ScreenButtonClickListener(this, 29))
        val audioFiles = VideoUtils.getAudioFileList()
        Log.d("VideoMusicActivity", "initAudioView: " + audioFiles.size)
        // Any path other than a non-empty list hides the loading animation and the list and shows
        // only the empty view.
        if (audioFiles.isEmpty()) {
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.audioRecycle.visibility = View.GONE
        } else {
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.audioRecycle.visibility = View.VISIBLE
            // The adapter receives a mutable copy, so later changes to the list from VideoUtils do
            // not reach it.
            adapter = AudioListAdapter()
            binding.audioRecycle.layoutManager = LinearLayoutManager(this)
            adapter?.apply {
                activity = this@VideoMusicActivity
                items = audioFiles.toMutableList()
            }
            binding.audioRecycle.adapter = adapter
        }
        // Keeps the search field expanded, so typing needs no tap to open it.
        binding.searchView.setIconifiedByDefault(false)
        try {
            // If the inner text field is not found, the null check on the non-null EditText
            // throws, the catch swallows it, and the default colors stay.
            val editText: EditText = binding.searchView.findViewById(R.id.search_src_text)
            editText.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.search_color))
            editText.setHintTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.search_color_hint))
        } catch (ex: Exception) {
        }
        binding.searchView.setOnQueryTextListener(LocalNativeCallback(this, 14))
        EventTracker.reportDeviceInfo("p8wplv", null)
    }

    override fun onPause() {
        super.onPause()
        Log.d("VideoMusicActivity", "onPause: ")
        // Clearing this makes showLocalNative refuse while the activity is paused.
        resumed = false
    }

    private var resumed = false

    /**
     * After this increment and reset, resumeCount cycles 1, 2, 0 across resumes.
     */
    override fun onResume() {
        super.onResume()
        Log.d("VideoMusicActivity", "onResume: ")
        resumed = true
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        showLocalNative()
    }

    /**
     * Runs on the main looper; showLocalNative drops its pending messages with what 6 before
     * requesting a new ad.
     */
    @JvmField
    val uiHandler: Handler = ScreenMessageHandler(this, Looper.getMainLooper(), 19)

    /** The native slot's and the refresh message's entry: shows the native ad again. */
    fun loadAd() {
        showLocalNative()
    }

    /**
     * Registers TaggedAdapter 12 as AdCallbacks.nativeCallback even when the show is refused.
     * Example: with waitForResume set, a resume that brings resumeCount to 1 returns early. The
     * next resume brings it to 2, clears the flag, resets the count and continues to the resumed
     * and created check.
     */
    fun showLocalNative() {
        AdCallbacks.nativeCallback = TaggedAdapter(this, 12)
        if (AdState.waitForResume) {
            if (resumeCount == 2) {
                AdState.waitForResume = false
                resumeCount = 0
            } else {
                Log.d("VideoMusicActivity", "showLocalNative: can not show!")
                return
            }
        } else if (AdState.adShowing) {
            Log.d("VideoMusicActivity", "showLocalNative: can not show!")
            return
        }
        if (!resumed || !created) {
            Log.d("VideoMusicActivity", "showLocalNative: can not show!")
            return
        }
        Log.d("VideoMusicActivity", "showLocalNative: ")
        uiHandler.removeMessages(6)
        showNativeAd(
            1894297447191547904L,
            binding.adFrame,
            true,
            MultiTypeHandler(this, 9)
        )
    }

    override fun onBackPressed() {
        // The interstitial is requested before super, so the activity is still alive when the
        // request is made.
        showInterstitialAd(1894308305188032512L, false, null)
        EventTracker.reportDeviceInfo("zhitkt", null)
        super.onBackPressed()
    }

    /**
     * Emptiness is checked before nulls are removed, so a list holding only nulls shows an empty
     * RecyclerView rather than the empty view.
     */
    fun showAudioList(newList: List<AudioModel?>) {
        if (newList.isEmpty()) {
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.audioRecycle.visibility = View.GONE
        } else {
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.audioRecycle.visibility = View.VISIBLE
            adapter = AudioListAdapter()
            // The layout manager and adapter are replaced on each call, so the RecyclerView shows
            // only the latest list.
            binding.audioRecycle.layoutManager = LinearLayoutManager(this)
            adapter?.apply {
                activity = this@VideoMusicActivity
                items = newList.filterNotNull().toMutableList()
            }
            binding.audioRecycle.adapter = adapter
        }
    }
}
