/*
 * Lists either favourite or recently played audio entries, chosen by the "isFav" intent extra, and
 * keeps a native ad in the top ad frame. onCreate builds the layout, sets the title and which
 * header section is visible, gathers the audios of every folder in AdState.audioFolders, filters
 * them against the matching name list and hands the result to RecordAdapter together with a
 * RecordClickHandler. The ad path works as on the other screens: onResume advances a three-step
 * counter and calls showLocalNativeAd, which loads an ad only once the screen is created and while
 * it is resumed. onDestroy closes the popup if it is showing, and back requests an interstitial
 * before finishing.
 */
package com.ralvanix.video.view

import app.ui.adapter.RecordAdapter
import ads.AdCallbacks
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import handlers.ScreenMessageHandler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.adapter.TaggedAdapter
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel.AudioModel
import emptyview.EmptyViewBinding
import filters.QueryFilter
import app.video.AudioSelectedFilter
import app.video.RecordClickHandler
import app.video.MultiTypeHandler
import java.util.stream.Collectors
import record.AudioPlayRecordBinding
import app.media.AdState
import titlebar.TitleBarBinding
import billing.skudetails.ViewFinder

class VideoAudioPlayRecordActivity : VideoBaseActivity() {


    /**
     * Assigned in onCreate; reading it earlier throws, which is why showLocalNativeAd checks
     * isCreated first.
     */
    lateinit var viewBinding: AudioPlayRecordBinding

    /**
     * Stays null when the filtered list is empty; otherwise it holds the selected audios and the
     * favourite mode.
     */
    var recordAdapter: RecordAdapter? = null


    companion object {
        private const val TAG = "video_VideoAudioPlayRecordAct"
        const val defaultPosition = 0
    }

    /**
     * Read from the "isFav" extra in onCreate, false by default; it picks the title, the visible
     * header section, the reference name list and the adapter's favourite flag.
     */
    var isFavorite = false;

    private var isSelected = false
    private var popupWindow: PopupWindow? = null
    private var anchorView: View? = null
    private var isCreated = false;

    /**
     * Counts resumes modulo 3; when another ad is flagged as showing, a native ad may still load
     * only while this count is 2, and that load resets it to 0.
     */
    private var cycleCount = 0

    private var isResumed = false;

    @JvmField
    val uiHandler: Handler = ScreenMessageHandler(this, Looper.getMainLooper(), 12)

    /**
     * Set by the show callback (MultiTypeHandler 3) while the native ad waits for its refresh
     * message; the native slot (TaggedAdapter 6) loads only when it is clear.
     */
    @JvmField
    var isWaiting = false

    /**
     * Mirrors isWaiting and keeps no state of its own.
     */
    val adLoading: Boolean
        get() = isWaiting

    /** The native slot's and the refresh message's entry: shows the native ad again. */
    fun loadAd() {
        showLocalNativeAd()
    }

    fun showLocalNativeAd() {
        // The shared native callback is rebound to this screen on every call, even when the method
        // returns early below.
        AdCallbacks.nativeCallback = TaggedAdapter(this, 6);
        // Trace: with isAdShowing true and cycleCount 0 or 1 the method returns; with 2 it clears
        // the flag, resets the count and goes on. When nothing is showing, isAdBlocked alone stops
        // the load.
        if (AdState.isAdShowing) {
            if (cycleCount != 2) {
                Log.d(TAG, "showLocalNative: can not show!")
                return
            } else {
                cycleCount = 0
                AdState.isAdShowing = false
            }
        } else if (AdState.isAdBlocked) {
            Log.d(TAG, "showLocalNative: can not show!")
            return
        }
        // Both flags are needed: before onCreate viewBinding is uninitialized, and while paused no
        // ad is loaded.
        if (isResumed && isCreated) {
            Log.d(TAG, "showLocalNative: ")
            // Drops a pending refresh message so it cannot trigger a second load right after this
            // one.
            uiHandler.removeMessages(6)
            showNativeAd(1894298953266630656L, viewBinding.adFrame, true, MultiTypeHandler(this, 3))
        } else {
            Log.d(TAG, "showLocalNative: can not show!")
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // Cleared here so a call to showLocalNativeAd while paused only logs.
        isResumed = false;
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        isResumed = true
        // The count wraps after 2, so successive resumes leave it at 1, 2, 0, 1.
        cycleCount++
        if (cycleCount > 2) {
            cycleCount = 0
        }
        showLocalNativeAd()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check skips the dismiss when no popup exists, and isShowing skips it when the
        // popup is already hidden.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
    }

    override fun onBackPressed() {
        // Runs before super.onBackPressed finishes the screen; the title bar's back button routes
        // here as well.
        showInterstitialAd(1894308305188032512L, false, null)
        super.onBackPressed()
    }

    // Builds the error thrown when the layout lacks a required view.
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        // Look up the layout's views; a missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.video_lat_audio_play_record, null, false)
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw missingViewException(view, R.id.ad_frame)
        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
            ?: throw missingViewException(view, R.id.empty_view)
        val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
        // The results of these lookups are discarded; they only ensure the views exist, failing
        // with the resource name otherwise.
        ViewFinder.findChildViewById(R.id.ic_now_play, view) as ImageView?
            ?: throw missingViewException(view, R.id.ic_now_play)
        ViewFinder.findChildViewById(R.id.ic_play_fav, view) as ImageView?
            ?: throw missingViewException(view, R.id.ic_play_fav)
        val myFavorites = ViewFinder.findChildViewById(R.id.my_favorites, view) as RelativeLayout?
            ?: throw missingViewException(view, R.id.my_favorites)
        ViewFinder.findChildViewById(R.id.now_play, view) as TextView?
            ?: throw missingViewException(view, R.id.now_play)
        val nowPlaying = ViewFinder.findChildViewById(R.id.now_playing, view) as RelativeLayout?
            ?: throw missingViewException(view, R.id.now_playing)
        val recycleView = ViewFinder.findChildViewById(R.id.record_recycleview, view) as RecyclerView?
            ?: throw missingViewException(view, R.id.record_recycleview)
        ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?
            ?: throw missingViewException(view, R.id.top_lat)
        ViewFinder.findChildViewById(R.id.top_lat2, view) as RelativeLayout?
            ?: throw missingViewException(view, R.id.top_lat2)
        val titleView = ViewFinder.findChildViewById(R.id.video_title, view)
            ?: throw missingViewException(view, R.id.video_title)
        val titleBarBinding = TitleBarBinding.bind(titleView)
        // The layout's root must be a RelativeLayout; any other type fails here with a
        // ClassCastException.
        val root = view as RelativeLayout
        viewBinding = AudioPlayRecordBinding(
            root, adFrame, emptyViewBinding, myFavorites,
            nowPlaying, recycleView, titleBarBinding, 10
        )
        setContentView(root)
        // A missing extra gives false, so the screen opens in played mode.
        isFavorite = intent.getBooleanExtra("isFav", false)
        viewBinding.titleBar.backLayout.setOnClickListener {
            onBackPressed()
        }
        // Only one header section is visible at a time: favourites mode shows myFavorites and
        // hides nowPlaying, played mode does the reverse.
        if (isFavorite) {
            viewBinding.myFavorites.visibility = View.VISIBLE
            viewBinding.nowPlaying.visibility = View.GONE
            viewBinding.titleBar.titleText.text = "My Favorites"
        } else {
            viewBinding.myFavorites.visibility = View.GONE
            viewBinding.nowPlaying.visibility = View.VISIBLE
            viewBinding.titleBar.titleText.text = "Played"
        }
        // Null folders and folders whose audios are null are skipped. For example, folders [A with
        // 2 audios, null, B with null audios] give a two-entry list, and no folders at all give an
        // empty list and so the empty view.
        val musicFolders = AdState.audioFolders
        val audioList = ArrayList<AudioModel>()
        musicFolders?.forEach {
            if (it != null) {
                val audios = it.audios
                if (audios != null) {
                    audioList.addAll(audios)
                }
            }
        }
        Log.d("VideoUtils", "getAudioList: $audioList")
        // The reference list follows the mode: the favourites, or the played names.
        val referenceNames =
            if (isFavorite) AdState.favoriteFileNames else AdState.recentNames
        // Only entries accepted by AudioSelectedFilter over that reference list are kept, in folder
        // order.
        val selectedAudios = audioList.stream()
            .filter(QueryFilter(AudioSelectedFilter(referenceNames), 19))
            ?.collect(Collectors.toList())
        // A null or empty selection shows only the empty view and leaves recordAdapter null.
        if (selectedAudios.isNullOrEmpty()) {
            viewBinding.emptyView.root.visibility = View.VISIBLE
            viewBinding.recycleView.visibility = View.GONE
        } else {
            viewBinding.emptyView.root.visibility = View.GONE
            viewBinding.recycleView.visibility = View.VISIBLE
            viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
            recordAdapter = RecordAdapter()
            recordAdapter?.activity = this
            recordAdapter?.items = selectedAudios
            recordAdapter?.favorite = isFavorite
            viewBinding.recycleView.adapter = recordAdapter
            // Attached after the items and the favourite flag are set, so the adapter already
            // holds its data when the click handler arrives.
            recordAdapter?.clickHandler = RecordClickHandler(this)
        }
    }
}
