/*
 * Shows one skit album taken from the launching intent: its title in the title bar, its cover
 * through Glide, and its episodes as a six-column grid, or an empty view when there are none.
 * onCreate reads the album extra, checks and binds the required child views, then fills the screen
 * from an album that may be null. Each onResume advances resumeCount and calls showLocalNative.
 * showLocalNative follows the same AdState rules as the all-skits screen, but it installs a
 * LocalNativeCallback and passes false as the third argument of showNativeAd.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import handlers.ScreenMessageHandler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerSkitsAlbumModel
import app.ui.adapter.SkitsEpisodesAdapter
import app.video.EventTracker
import billing.skudetails.ViewFinder
import app.media.AdState
import app.video.EpisodesClickListener
import callbacks.LocalNativeCallback
import app.video.adapter.TaggedAdapter
import ads.AdCallbacks
import episodesbinding.SkitsEpisodesBinding
import emptyview.EmptyViewBinding
import titlebar.TitleBarBinding

class SkitsEpisodesActivity : VideoBaseActivity() {

    companion object{
        const val defaultIndex = 0
    }

    lateinit var binding: SkitsEpisodesBinding
    /**
     * True only between onResume and onPause; showLocalNative needs it together with created.
     */
    var resumed = false
    /**
     * Set at the start of onCreate, before the layout is inflated.
     */
    var created = false
    /**
     * onResume cycles this 1, 2, 0; showLocalNative reads it and resets it after a show.
     */
    var resumeCount = 0
    /**
     * Null when the intent has no album_model extra or the extra is not an Album.
     */
    var album: ServerSkitsAlbumModel.Album? = null
    var adapter : SkitsEpisodesAdapter? = null
    /**
     * showLocalNative removes message 6 from this handler before each show.
     */
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(), 10)
    /** Set by the native show listener while a shown ad waits for its refresh time. */
    var adShowing = false

    override fun onBackPressed() {
        // The interstitial request and the event report run before the default back handling.
        showInterstitialAd(1914147957419544576, false, null)
        EventTracker.reportDeviceInfo("jrg167", null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true

        val view = layoutInflater.inflate(R.layout.video_lat_skits_episodes, null, false)
        // A required child missing from the inflated tree throws the error from missingView, so a
        // layout that drops one of these ids fails at creation.
        val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
            ?: throw missingView(view, R.id.ad_frame)
        // Checked for presence only; the binding does not keep content_lat or top_lat.
        ViewFinder.findChildViewById(R.id.content_lat, view) as RelativeLayout?
            ?: throw missingView(view, R.id.content_lat)
        val emptyRoot = ViewFinder.findChildViewById(R.id.empty_view, view)
            ?: throw missingView(view, R.id.empty_view)
        val emptyView = EmptyViewBinding(emptyRoot as LinearLayout, 7)
        val albumImage = ViewFinder.findChildViewById(R.id.skit_album_img, view) as ImageView?
            ?: throw missingView(view, R.id.skit_album_img)
        val albumImageLayout = ViewFinder.findChildViewById(R.id.skit_album_img_lat, view) as RelativeLayout?
            ?: throw missingView(view, R.id.skit_album_img_lat)
        val episodesRecyclerView = ViewFinder.findChildViewById(R.id.skit_episodes_recycleView, view) as RecyclerView?
            ?: throw missingView(view, R.id.skit_episodes_recycleView)
        ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?
            ?: throw missingView(view, R.id.top_lat)
        val titleView = ViewFinder.findChildViewById(R.id.video_title, view)
            ?: throw missingView(view, R.id.video_title)
        val titleBar = TitleBarBinding.bind(titleView)
        // The inflated root must be a LinearLayout, or this cast throws.
        binding = SkitsEpisodesBinding(view as LinearLayout, adFrame, emptyView, albumImage,
            albumImageLayout, episodesRecyclerView, titleBar)

        // The safe cast turns a missing or mistyped extra into null instead of throwing.
        album = intent.getSerializableExtra("album_model") as? ServerSkitsAlbumModel.Album
        setContentView(binding.root)

        // The title bar and the album image share EpisodesClickListener, told apart by the second
        // argument, 0 here and 1 below.
        binding.titleBar.root.setOnClickListener(EpisodesClickListener(this, 0))
        // With a null album the text is set to null, which a TextView shows as empty.
        binding.titleBar.titleText.text = album?.rrjwhc

        binding.albumImageLayout.setOnClickListener(EpisodesClickListener(this, 1))

        //album
        Glide.with(this)
            .load(album?.dvwkoyw)
            .placeholder(R.mipmap.ic_skits_banner_default)
            .into(binding.albumImage)

        val episodes = album?.episodes
        // No album, no episode list and an empty list all take the else branch, which shows the
        // empty view.
        if(!episodes.isNullOrEmpty()){
            binding.emptyView.root.visibility = View.GONE
            binding.episodesRecyclerView.visibility = View.VISIBLE
            adapter = SkitsEpisodesAdapter()
            adapter!!.activity = this
            adapter!!.items = episodes
            binding.episodesRecyclerView.visibility = View.VISIBLE
            binding.episodesRecyclerView.layoutManager = GridLayoutManager(this, 6)
            binding.episodesRecyclerView.adapter = adapter
        } else {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.episodesRecyclerView.visibility = View.GONE
        }
        // Reports the event with the album title, which is null when no album was passed.
        EventTracker.reportDeviceInfo("89vn6c", album?.rrjwhc)
    }

    // Builds the error thrown when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        Log.d("videos_VideoWallerPaperPreview", "onResume: ")
        resumed = true
        // The first resume leaves 1, the second 2 and the third wraps back to 0.
        if(++resumeCount > 2){
            resumeCount = 0
        }
        showLocalNative()
    }

    override fun onPause() {
        super.onPause()
        Log.d("videos_VideoWallerPaperPreview", "onPause: ")
        resumed = false
    }

    /**
     * Installs LocalNativeCallback in the global AdCallbacks slot, then gates the show. With
     * AdState.showing set, it goes on only when resumeCount is 2; it then resets the count to 0
     * and clears showing, so the next resume starts again at 1. The blocked check is skipped in
     * that case. With showing clear, AdState.blocked returns early. Either way, the request needs
     * resumed and created.
     */
    fun showLocalNative(){
        AdCallbacks.nativeCallback = LocalNativeCallback(this, 7)

        if(AdState.showing){
            if(resumeCount != 2){
                Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
                return
            }
            resumeCount = 0
            AdState.showing = false
        } else if(AdState.blocked){
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
            return
        }

        if (resumed && created) {
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: ")
            // A queued message 6 is dropped first, so a refresh from an earlier show does not
            // follow this request.
            handler.removeMessages(6)
            showNativeAd(1914148343283716096, binding.adFrame,false, TaggedAdapter(this, 5))
        } else {
            Log.d("videos_VideoWallerPaperPreview", "showLocalNative: can not show!")
        }
    }
}
