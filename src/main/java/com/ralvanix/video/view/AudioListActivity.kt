/*
 * Shows the audios of one folder, passed in the intent, as a RecyclerView list, and falls back to
 * an empty-state view when the folder has none. onCreate builds the view binding by hand, checking
 * each required child in turn. bindAudioList can later refill the list with a new adapter.
 * Lifecycle callbacks record whether the screen is resumed and count resumes. showLocalNative
 * combines these with shared AppState flags to decide whether to load a native ad into the ad
 * frame. Back presses request an exit ad before finishing, and dismissPopup closes the item popup.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import handlers.ScreenMessageHandler
import listener.ScreenButtonClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdCallbacks
import app.media.AppState
import app.video.AudioPopupShowListener
import app.video.adapter.TaggedAdapter
import app.ui.adapter.AudioFolderAdapter
import audiolist.AudioListBinding
import billing.skudetails.ViewFinder
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import emptyview.EmptyViewBinding
import callbacks.LocalNativeCallback
import titlebar.TitleBarBinding

class AudioListActivity : VideoBaseActivity() {
    companion object {
        const val defaultMode = 0

        /**
         * Refills the list from outside onCreate. A null or empty list hides the RecyclerView and
         * shows the empty view. Otherwise it installs a fresh layout manager and an adapter wired
         * to the activity and a popup listener. It reads activity.binding, so it must only run
         * after onCreate has built the binding.
         */
        @JvmStatic
        fun bindAudioList(activity: AudioListActivity, list: ArrayList<AudioFolderModel.AudioModel>?) {
            if (list == null || list.isEmpty()) {
                activity.binding.emptyView.root.visibility = View.VISIBLE
                activity.binding.audioRecycle.visibility = View.GONE
            } else {
                activity.binding.emptyView.root.visibility = View.GONE
                activity.binding.audioRecycle.visibility = View.VISIBLE
                activity.binding.audioRecycle.layoutManager = LinearLayoutManager(activity)
                activity.audioAdapter = AudioFolderAdapter()
                activity.audioAdapter?.activity = activity
                activity.audioAdapter?.items = list
                activity.binding.audioRecycle.adapter = activity.audioAdapter
                activity.audioAdapter?.listener = AudioPopupShowListener(activity)
            }
        }
    }

    /**
     * Folder read from the "audio_model" extra; when it is null, onCreate shows the empty view
     * instead of a list.
     */
    @JvmField
    var folderModel: AudioFolderModel? = null
    lateinit var binding: AudioListBinding
    @JvmField
    var anchorView: View? = null
    var audioAdapter: AudioFolderAdapter? = null
    @JvmField
    var popupWindow: PopupWindow? = null
    /** Set by the show callback (TaggedAdapter 3) while the native ad waits for its refresh. */
    var adShowing = false
    var isCreated = false
    /**
     * Incremented on every resume and reset to 0 once it passes 2, so resumes leave 1, 2, 0.
     */
    var resumeCount = 0
    /**
     * True between onResume and onPause; showLocalNative only loads an ad while it is set.
     */
    private var isResumed = false
    val handler: Handler = ScreenMessageHandler(this, Looper.getMainLooper(), 7)

    override fun onBackPressed() {
        // Requests the exit ad before the default back handling finishes the activity.
        showInterstitialAd(1894308305188032512L, false, null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        // as? yields null rather than throwing when the extra is absent or is not an
        // AudioFolderModel.
        folderModel = intent.getSerializableExtra("audio_model") as? AudioFolderModel
        // Inflate the layout and look up every required child view
        val view = layoutInflater.inflate(R.layout.video_lat_audio_list, null, false)
        // missingId is advanced before each lookup, so if any required child is null, the
        // exception below names exactly that view.
        var missingId = R.id.ad_frame
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.audio_recycle
            val audioRecycle = ViewFinder.findChildViewById(R.id.audio_recycle, view) as RecyclerView?
            if (audioRecycle != null) {
                missingId = R.id.empty_view
                val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
                if (emptyView != null) {
                    val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
                    missingId = R.id.top_lat
                    if ((ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?) != null) {
                        missingId = R.id.video_title
                        val titleView = ViewFinder.findChildViewById(R.id.video_title, view)
                        if (titleView != null) {
                            val titleBarBinding = TitleBarBinding.bind(titleView)
                            val root = view as RelativeLayout
                            // Only reached when every required view was found; any missing one
                            // falls through to the throw at the end.
                            binding = AudioListBinding(adFrame, root, audioRecycle, emptyViewBinding, titleBarBinding)
                            setContentView(root)
                            binding.titleBar.root.setOnClickListener(ScreenButtonClickListener(this, 22))
                            binding.titleBar.titleText.text = folderModel?.folderName
                            binding.audioRecycle.layoutManager = LinearLayoutManager(this)
                            // The adapter is created even when there are no songs, so the popup
                            // listener below always has a target, but it is attached to the
                            // RecyclerView only when songs exist.
                            audioAdapter = AudioFolderAdapter()
                            val songs = folderModel?.audios
                            if (songs == null || songs.isEmpty()) {
                                binding.audioRecycle.visibility = View.GONE
                                binding.emptyView.root.visibility = View.VISIBLE
                            } else {
                                binding.audioRecycle.visibility = View.VISIBLE
                                binding.emptyView.root.visibility = View.GONE
                                audioAdapter?.activity = this
                                audioAdapter?.items = songs
                                binding.audioRecycle.adapter = audioAdapter
                            }
                            audioAdapter?.listener = AudioPopupShowListener(this)
                            // Returning here keeps the missing-view exception for the failure path
                            // only.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        Log.d("videos_AudioListActivity", "onPause: ")
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("videos_AudioListActivity", "onResume: ")
        isResumed = true
        // A counter at 2 becomes 3 here and is reset to 0, so resumes leave 1, 2, 0, 1, 2.
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }

        // Called after isResumed is set so the resumed check in showLocalNative passes.
        showLocalNative()
    }

    //显示原生广告
    fun showLocalNative() {
        AdCallbacks.nativeCallback = LocalNativeCallback(this, 5)
        // With an ad pending, showing is allowed only when resumeCount is exactly 2, which also
        // clears the counter and the pending flag. With none pending, an ad already showing blocks
        // a new one.
        if (AppState.localAdPending) {
            if (resumeCount != 2) {
                Log.d(
                    "videos_AudioListActivity",
                    "showLocalNative: can not show!"
                )
                return
            }
            resumeCount = 0
            AppState.localAdPending = false
        } else if (AppState.localAdShowing) {
            Log.d(
                "videos_AudioListActivity",
                "showLocalNative: can not show!"
            )
            return
        }

        // Requires a finished onCreate and the resumed state, since the ad frame comes from the
        // binding built there.
        if (isResumed && isCreated) {
            Log.d("videos_AudioListActivity", "showLocalNative: ")
            handler.removeMessages(6)
            showNativeAd(1894298953266630656L, binding.adFrame, true, TaggedAdapter(this, 3))
        } else {
            Log.d("videos_AudioListActivity", "showLocalNative: can not show!")
        }
    }

    fun dismissPopup() {
        if (isFinishing && isDestroyed) {
            return
        }
        // Only dismisses a popup that exists and is visible, so repeated calls do nothing extra.
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }
}
