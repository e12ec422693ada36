/*
 * Shows a three-column grid of fixed site shortcuts, with a native ad slot above it and an
 * interstitial request on back. onCreate inflates the layout, checks each required child view in a
 * fixed order, builds the binding and fills the adapter with the list from createDefaultBrowsers.
 * It then wires the title and search clicks and the text watcher. The companion helpers switch
 * between the empty view and the grid for a given list. Each onResume advances resumeCount and
 * calls showLocalNativeAd, which checks the shared AdState flags and the created and resumed
 * fields before asking the base class for a native ad in adFrame.
 */
package com.ralvanix.video.view

import app.ui.adapter.BrowserListAdapter
import ads.AdCallbacks
import app.media.AdState
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import handlers.ScreenMessageHandler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import listeners.ListenerHolder
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.BrowserModel
import layouts.MenuOrBrowserBinding
import app.video.EventTracker
import app.video.MultiTypeHandler
import app.video.BrowserClickListener
import callbacks.LocalNativeCallback
import app.video.adapter.TaggedAdapter
import billing.skudetails.ViewFinder
import emptyview.EmptyViewBinding

class VideoBrowserActivity : VideoBaseActivity() {

    /**
     * Counts resumes modulo 3; onResume wraps it to 0 on the third increment, so the sequence is
     * 1, 2, 0, 1.
     */
    var resumeCount = 0
    /**
     * Set in onCreate; showLocalNativeAd needs it together with resumed before it requests an ad.
     */
    var created = false
    var loaded = false
    /**
     * True from onResume until onPause, so an ad is only requested while the screen is in front.
     */
    var resumed = false

    companion object {
        @JvmStatic
        fun updateVisibility(activity: VideoBrowserActivity, data: List<BrowserModel?>) {
            if (data.isEmpty()) {
                activity.binding.emptyView.root.visibility = View.VISIBLE
                activity.binding.recyclerView.visibility = View.GONE
            } else {
                activity.binding.emptyView.root.visibility = View.GONE
                activity.binding.recyclerView.visibility = View.VISIBLE
                // With a null adapter the safe calls skip both assignments, and the RecyclerView
                // then gets a null adapter.
                activity.adapter.also { adapter ->
                    adapter?.payload = activity
                    adapter?.items = data
                }
                // Setting the adapter again makes the RecyclerView drop its current item views and
                // bind them again from the new items.
                activity.binding.recyclerView.adapter = activity.adapter
            }
        }

        @JvmStatic
        fun loadBrowserList(): ArrayList<BrowserModel> = createDefaultBrowsers()

        @JvmStatic
        fun showList(activity: VideoBrowserActivity, data: List<BrowserModel?>) = updateVisibility(activity, data)

        @JvmStatic
        fun createDefaultBrowsers(): ArrayList<BrowserModel> {

            val defaultBrowsers = ArrayList<BrowserModel>()

            BrowserModel().apply {
                browserImage = R.mipmap.ic_whats_app
                browserName = AppContextHolder.getContext()
                    .getString(R.string.whats_app)
                browserLink = "https://www.whatsapp.com/"
                // The model is added to the list inside apply; the value that apply returns is not
                // used.
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_instram
                browserName = AppContextHolder.getContext().getString(R.string.instagram)
                browserLink = "https://www.instagram.com/"
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_snap_chat
                browserName = AppContextHolder.getContext().getString(R.string.snap_chat)
                browserLink = "https://www.snapchat.com/"
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_twitter
                browserName = AppContextHolder.getContext().getString(R.string.twitter)
                browserLink = "https://twitter.com"
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_face_book
                browserName = AppContextHolder.getContext().getString(R.string.face_book)
                browserLink = "https://www.facebook.com/watch/"
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_line
                browserName = AppContextHolder.getContext().getString(R.string.line)
                browserLink = "https://linecorp.com/"
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_tik_talk
                browserName = AppContextHolder.getContext().getString(R.string.tik_tok)
                browserLink = "https://www.tiktok.com/"
                defaultBrowsers.add(this)
            }
            BrowserModel().apply {
                browserImage = R.mipmap.ic_youo_tu_be
                browserName = AppContextHolder.getContext().getString(R.string.you_tu_be)
                browserLink = "https://www.youtube.com/"
                defaultBrowsers.add(this)
            }
            return defaultBrowsers
        }
    }

    /**
     * Assigned only when every required view was found in onCreate.
     */
    lateinit var binding: MenuOrBrowserBinding
    /**
     * Null until onCreate creates it; the companion helpers use safe calls on it for that reason.
     */
    var adapter: BrowserListAdapter? = null
    @JvmField
    val uiHandler = ScreenMessageHandler(this, Looper.getMainLooper(), 13)
    /** True while a shown native ad waits for its refresh time (message 6). */
    @JvmField
    var isWaiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        intent.getSerializableExtra("browser_model")
        // Inflated without a parent; the inflated root itself becomes the content view further
        // down.
        val view = layoutInflater.inflate(R.layout.video_lat_browser, null, false)
        // Views are bound by hand; the id of the first missing view goes into the exception
        var missingId = R.id.ad_frame
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
        if (adFrame != null) {
            missingId = R.id.browser_edit
            val browserEdit = ViewFinder.findChildViewById(R.id.browser_edit, view) as EditText?
            if (browserEdit != null) {
                missingId = R.id.browser_recycle
                val browserRecycle = ViewFinder.findChildViewById(R.id.browser_recycle, view) as RecyclerView?
                if (browserRecycle != null) {
                    missingId = R.id.browser_search
                    // Only checked for presence; this view is not kept in the binding.
                    if ((ViewFinder.findChildViewById(R.id.browser_search, view) as ImageView?) != null) {
                        missingId = R.id.empty_view
                        val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
                        if (emptyView != null) {
                            val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
                            missingId = R.id.start_search
                            val startSearch = ViewFinder.findChildViewById(R.id.start_search, view) as TextView?
                            if (startSearch != null) {
                                missingId = R.id.title_back
                                val titleBack = ViewFinder.findChildViewById(R.id.title_back, view) as RelativeLayout?
                                if (titleBack != null) {
                                    missingId = R.id.title_lat
                                    if ((ViewFinder.findChildViewById(R.id.title_lat, view) as RelativeLayout?) != null) {
                                        // The layout root must be a RelativeLayout, otherwise this
                                        // cast throws ClassCastException.
                                        val root = view as RelativeLayout
                                        binding = MenuOrBrowserBinding(root, adFrame, browserEdit, browserRecycle,
                                            emptyViewBinding, startSearch, titleBack, 11)
                                        setContentView(root)
                                        binding.titleBack.setOnClickListener(BrowserClickListener(this, 0))
                                        val listAdapter = BrowserListAdapter(1)
                                        adapter = listAdapter
                                        // The adapter gets its items and payload before it is
                                        // attached, so the first layout already shows all eight
                                        // shortcuts.
                                        val browsers = createDefaultBrowsers()
                                        listAdapter.payload = this
                                        listAdapter.items = browsers
                                        // Three columns, so the eight default entries fill rows of
                                        // 3, 3 and 2.
                                        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                                        binding.recyclerView.adapter = adapter
                                        val search = TaggedAdapter(this, 7)
                                        // A single shared slot; each time this screen is created,
                                        // its search listener replaces the one held there.
                                        ListenerHolder.listener = search
                                        // The typed text filters the shortcuts by name.
                                        browserEdit.addTextChangedListener(object : TextWatcher {
                                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                                            override fun afterTextChanged(s: Editable?) {
                                                // A null Editable is passed on as null, not as an
                                                // empty string.
                                                search.onSearch(s?.toString())
                                            }
                                        })
                                        binding.startSearch.setOnClickListener(BrowserClickListener(this, 1))
                                        EventTracker.reportDeviceInfo("hobdm1", null)
                                        // Returning here skips the throw below, which runs only
                                        // when one of the checks above failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if browser_recycle is absent, missingId still holds R.id.browser_recycle and
        // the message gives that resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed, so the interstitial is requested even when the screen
        // is already finishing.
        showInterstitialAd(1894308130081607680L, false, null)
        EventTracker.reportDeviceInfo("s07z32", null)
    }

    override fun onPause() {
        super.onPause()
        Log.d("video_VideoBrowserViewActivit", "onPause: ")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("video_VideoBrowserViewActivit", "onResume: ")
        resumed = true
        // After the wrap below, resumeCount is 0, 1 or 2 when showLocalNativeAd runs from here.
        resumeCount++
        if (resumeCount > 2) {
            resumeCount = 0
        }
        // Runs on every resume, the first one after onCreate included.
        showLocalNativeAd()
    }

    fun showLocalNativeAd() {
        // The callback is replaced on every call, even when the checks below then refuse to show
        // an ad.
        AdCallbacks.nativeCallback = LocalNativeCallback(this, 9)
        // When pendingSkip is set, it overrides showBlocked. The show proceeds only when
        // resumeCount is exactly 2, and then both the count and the flag are reset.
        if (AdState.pendingSkip) {
            // Example with pendingSkip set from a fresh start: the first resume makes the count 1
            // and is refused, and the second makes it 2, shows the ad and resets the count to 0,
            // so the next resume starts again at 1.
            if (resumeCount != 2) {
                Log.d("video_VideoBrowserViewActivit", "showLocalNative: can not show!")
                return
            }
            resumeCount = 0
            AdState.pendingSkip = false
        } else if (AdState.showBlocked) {
            Log.d("video_VideoBrowserViewActivit", "showLocalNative: can not show!")
            return
        }
        // Also guards calls made outside onResume: while paused, or before onCreate has run, no ad
        // is requested even if the flags allow it.
        if (resumed && created) {
            Log.d("video_VideoBrowserViewActivit", "showLocalNative: ")
            uiHandler.removeMessages(6)
            // The ad is placed in adFrame from the binding, so this must not run before onCreate
            // has built the binding.
            showNativeAd(1894297447191547904L, binding.adFrame, false,
                MultiTypeHandler(this, 4))
            return
        }
        Log.d("video_VideoBrowserViewActivit", "showLocalNative: can not show!")
    }
}
