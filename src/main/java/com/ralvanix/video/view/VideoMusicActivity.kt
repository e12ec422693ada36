package com.ralvanix.video.view

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.pcpp_2
import androidx.media3.ui.cpcccpcpvc_2
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdCallbacks
import audio.AudioListAdapter
import callbacks.LocalNativeCallback
import colors.ColorLookup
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

    private var resumeCount = 0

    private var created = false

    private lateinit var binding: VideoLatVideoMusicBinding

    private var adapter: AudioListAdapter? = null

    private var loading = false

    companion object {

        @JvmStatic
        fun VideoMusicActivity.searchAudio(query: String?) {
            val docFiles = VideoUtils.audioFileList
            if (TextUtils.isEmpty(query)) {
                showAudioList(docFiles)
            } else {
                val searchQuery: SearchQuery = SearchQuery(query)
                val newList = docFiles.stream()?.filter(QueryFilter(searchQuery, 26))?.collect(
                    Collectors.toList()) as List<AudioModel?>
                showAudioList(newList)
            }
        }
    }

    /**
     * The adapter is created only when the list is non-empty, so an empty list leaves audioRecycle
     * with no adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        binding = VideoLatVideoMusicBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        binding.latTitle.titleText.text = AppContextHolder.getContext().getString(R.string.title_audio)
        binding.latTitle.backLayout.setOnClickListener(cpcccpcpvc_2(this, 29))
        val docFiles = VideoUtils.audioFileList
        Log.d("VideoMusicActivity", "initAudioView: " + docFiles.size)
        if (docFiles.isEmpty()) {
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.audioRecycle.visibility = View.GONE
        } else {
            binding.loadingAnim.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.audioRecycle.visibility = View.VISIBLE
            adapter = AudioListAdapter()
            val layoutManager = LinearLayoutManager(this)
            binding.audioRecycle.layoutManager = layoutManager
            adapter?.apply {
                activity = this@VideoMusicActivity
                audioList = docFiles
            }
            binding.audioRecycle.adapter = adapter
        }
        // With iconify off, the search field stays expanded rather than collapsing to an icon.
        binding.searchView.setIconifiedByDefault(false)
        // If the inner text field is absent or not an EditText, the exception is swallowed and the
        // search view keeps its default colours.
        try {
            val editText: EditText = binding.searchView.findViewById(R.id.search_src_text)
            editText.setTextColor(ColorLookup.getColor(AppContextHolder.getContext(), R.color.search_color))
            editText.setHintTextColor(ColorLookup.getColor(AppContextHolder.getContext(), R.color.search_color_hint))
        } catch (ex: Exception) {
        }
        binding.searchView.setOnQueryTextListener(LocalNativeCallback(this, 14))
        EventTracker.trackEvent("p8wplv", null)
    }

    override fun onPause() {
        super.onPause()
        Log.d("VideoMusicActivity", "onPause: ")
        resumed = false
    }

    private var resumed = false

    /**
     * After this increment and reset, resumeCount alternates 1, 0, 1, 0 across resumes.
     */
    override fun onResume() {
        super.onResume()
        Log.d("VideoMusicActivity", "onResume: ")
        resumed = true
        resumeCount++
        if (resumeCount >= 2) {
            resumeCount = 0
        }
        showLocalNative()
    }

    private val handler = pcpp_2(this, Looper.getMainLooper(), 19)

    /**
     * The listener is replaced before any check, so it changes even when no ad is shown.
     */
    fun showLocalNative() {
        AdCallbacks.nativeCallback = TaggedAdapter(this, 12)
        // While waitForResume is set, showing goes ahead only when resumeCount equals 2, which
        // also clears the flag and the counter; adShowing is checked only when not waiting.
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
        // created is set in onCreate and resumed is cleared in onPause, so nothing is shown before
        // creation or while paused.
        if (!resumed || !created) {
            Log.d("VideoMusicActivity", "showLocalNative: can not show!")
            return
        }
        Log.d("VideoMusicActivity", "showLocalNative: ")
        // Drops any pending message with what 6 on this handler before the ad is requested.
        handler.removeMessages(6)
        showNativeAd(
            1894297447191547904L,
            binding.adFrame as FrameLayout,
            true,
            MultiTypeHandler(this, 9)
        )
    }

    override fun onBackPressed() {
        // The ad and the event are requested before super finishes the activity.
        showFullScreenAd(1894308305188032512L, false, null)
        EventTracker.trackEvent("zhitkt", null)
        super.onBackPressed()
    }

    /**
     * Each call builds a fresh adapter and layout manager; the loading animation is hidden either
     * way.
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
            val layoutManager = LinearLayoutManager(this)
            binding.audioRecycle.layoutManager = layoutManager
            adapter?.apply {
                activity = this@VideoMusicActivity
                audioList = newList
            }
            binding.audioRecycle.adapter = adapter
        }
    }
}
