/*
 * Shows the videos of one folder, passed in the "video_model" extra, as a list, or the empty view
 * when it has none. A row tap opens the rename / delete popup (VideoPopupShowListener); rename and
 * delete go through the base dialogs and rebind the list (bindVideoList). The native ad shows on
 * resume and again once its refresh time is over; back shows an interstitial first.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdCallbacks
import app.media.AdState
import app.ui.adapter.VideoListAdapter
import app.video.MultiTypeHandler
import app.video.VideoPopupShowListener
import callbacks.AdDismissListener
import callbacks.StringCallback
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoFolderModel
import titlebar.TitleBarBinding

class VideoListActivity : VideoBaseActivity(), AdDismissListener {
    companion object {
        /** Fills the list again: the rows, or the empty view for a null or empty list. */
        @JvmStatic
        fun bindVideoList(activity: VideoListActivity, list: List<VideoFolderModel.VideoModel>?) {
            val empty = list.isNullOrEmpty()
            activity.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            activity.videoRecycle.visibility = if (empty) View.GONE else View.VISIBLE
            activity.videoAdapter = VideoListAdapter().apply {
                this.activity = activity
                items = list
                listener = VideoPopupShowListener(activity)
            }
            activity.videoRecycle.adapter = activity.videoAdapter
        }
    }

    @JvmField var folderModel: VideoFolderModel? = null
    @JvmField var anchorView: View? = null
    @JvmField var popupWindow: PopupWindow? = null
    @JvmField var videoAdapter: VideoListAdapter? = null
    /** Set while a native ad is on screen until its refresh time; the ready slot waits for it. */
    @JvmField var isWaiting = false
    lateinit var videoRecycle: RecyclerView
    lateinit var emptyView: View
    private lateinit var adFrame: FrameLayout
    private var isResumed = false
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        folderModel = intent.getSerializableExtra("video_model") as? VideoFolderModel
        setContentView(R.layout.video_lat_video_list)
        videoRecycle = findViewById(R.id.video_recycle)
        emptyView = findViewById(R.id.empty_view)
        adFrame = findViewById(R.id.ad_frame)
        val titleBar = TitleBarBinding.bind(findViewById(R.id.video_title))
        titleBar.titleText.text = folderModel?.folderName
        titleBar.backLayout.setOnClickListener { onBackPressed() }
        videoRecycle.layoutManager = LinearLayoutManager(this)
        bindVideoList(this, folderModel?.videos)
    }

    override fun onBackPressed() {
        showInterstitialAd(1894308305188032512L, false, null)
        super.onBackPressed()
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

    /** Closes the row popup. */
    fun dismissPopup() {
        if (popupWindow?.isShowing == true) popupWindow?.dismiss()
    }

    /** Rename: asks for the new name, handed to the callback. */
    fun askNewName(callback: StringCallback) = showRenameDialog(callback)

    /** Delete: asks to confirm, then the callback runs. */
    fun confirmDelete(callback: StringCallback) = showDeleteDialog(callback)

    /** Shows the native ad (also when the ready slot MultiTypeHandler(this, 5) reports one). */
    fun proceed() {
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 5)
        if (isResumed && !isWaiting) showNativeAd(1894294234123735040L, adFrame, true, this)
    }

    override fun onFinish() {
        isWaiting = true
        handler.postDelayed({
            isWaiting = false
            proceed()
        }, (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L)
    }

    override fun onSkip() {
        isWaiting = false
    }
}
