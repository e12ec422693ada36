/*
 * Hosts the bottom-navigation screen. onCreate binds the layout and picks the starting tab from
 * AdState.videoConfig. It then wires search and navigation, and checks the device country against
 * a configured comma-separated list, either showing a dialog through TaggedAdapter or handing off
 * to UnsupportedRegion. Native-ad state is shared with other screens through AdState
 * (nativeDeferred, nativeBlocked, lastAdTime) and AdCallbacks.nativeCallback. Each onResume
 * advances resumeCount and calls showLocalNative, which shows an ad into adFrame only while
 * resumed and once the configured interval since the last ad has passed.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import handlers.ScreenMessageHandler
import listener.ScreenButtonClickListener

import bindings.MainBottomOrPresetsBinding

import navigation.OnNavListener

import com.ralvanix.useful.video.R
import com.ralvanix.video.fragment.bottom.AllAudioFragment
import com.ralvanix.video.fragment.bottom.AllBrowserFragment
import com.ralvanix.video.fragment.bottom.AllWallPaperFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import billing.skudetails.ViewFinder

import video.skits.VideoSkitsFragment

import search.SearchQueryListener

import app.audio.ListFilter

import app.media.DeviceInfo
import app.media.AdState

import callbacks.LocalNativeCallback

import app.video.adapter.TaggedAdapter

import app.video.MultiTypeHandler

import ads.AdCallbacks

import region.UnsupportedRegion

class VideoMainBottomActivity : VideoBaseActivity() {
    companion object{
        private const val DEFAULT_START_TAB = 0
        private const val TAG = "video__VideoMainActivity"

        /**
         * Kotlin's remainder keeps the sign, so a negative counter gives -1 here and this returns
         * false.
         */
        fun isCounterOdd(): Boolean {
            return AdState.counter % 2 == 1
        }
    }

    /**
     * Assigned in onCreate; showLocalNative reads binding.adFrame, so any call before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainBottomOrPresetsBinding

    /**
     * True only between onResume and onPause; while false, showLocalNative still applies the
     * deferral reset but shows nothing.
     */
    private var isResumed = false

    private var resumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")

        // Bind the layout's views; the first missing one is reported by its resource name.
        val view = layoutInflater.inflate(R.layout.video_lat_main_bottom, null, false)
        // title_lat and top_lat are only checked for presence and type and are not passed to the
        // binding.
        var missingId = R.id.ad_frame
        binding = run {
            val adFrame = ViewFinder.findChildViewById(R.id.ad_frame, view) as FrameLayout?
                    ?: return@run null
            missingId = R.id.bottom_navigation
            val bottomNavigation = ViewFinder.findChildViewById(R.id.bottom_navigation, view)
                    as BottomNavigationView? ?: return@run null
            missingId = R.id.main_fragment
            val mainFragment = ViewFinder.findChildViewById(R.id.main_fragment, view) as FrameLayout?
                    ?: return@run null
            missingId = R.id.searchView
            val searchView = ViewFinder.findChildViewById(R.id.searchView, view) as SearchView?
                    ?: return@run null
            missingId = R.id.title_lat
            ViewFinder.findChildViewById(R.id.title_lat, view) as RelativeLayout? ?: return@run null
            missingId = R.id.top_lat
            ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout? ?: return@run null
            missingId = R.id.video_menu
            val videoMenu = ViewFinder.findChildViewById(R.id.video_menu, view) as ImageView?
                    ?: return@run null
            // The inflated root is cast to RelativeLayout without a check, so a different root
            // type throws ClassCastException here.
            MainBottomOrPresetsBinding(view as RelativeLayout, adFrame, bottomNavigation, mainFragment,
                    searchView, videoMenu, 13)
        } ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        val clickListener = ScreenButtonClickListener(this, 28)
        binding.menuButton.setOnClickListener(clickListener)


        // Keeps the search field expanded instead of collapsing it to an icon.
        binding.searchView.setIconifiedByDefault(false)

        // Recoloring the inner text field is best-effort: a missing search_src_text or any other
        // exception is swallowed and the default colors stay.
        try {
            val searchText = binding.searchView.findViewById<View>(R.id.search_src_text)
                    as EditText?
            searchText!!.setTextColor(ContextCompat.getColor(this, R.color.search_color))
            searchText.setHintTextColor(ContextCompat.getColor(this, R.color.search_color_hint))
        } catch (ignored: Exception) {
        }

        binding.searchView.setOnQueryTextListener(SearchQueryListener(7))

        // A null tint list lets the navigation icons keep their own drawable colors.
        binding.bottomNavigation.itemIconTintList = null
        // Both badges are made visible here and handed to OnNavListener below.
        val videoBadge = binding.bottomNavigation
                .getOrCreateBadge(R.id.all_video_fragment)
        videoBadge.isVisible = true
        val browserBadge = binding.bottomNavigation
                .getOrCreateBadge(R.id.all_browser_fragment)
        browserBadge.isVisible = true

        // Reads dvlvveixmfgjb as an Int from an entry of fzlkqxnuafro that ListFilter(17) accepts;
        // findAny may pick any matching entry. A missing config, list, match or field gives
        // DEFAULT_START_TAB.
        val startTab = AdState.videoConfig?.fzlkqxnuafro?.stream()?.filter(ListFilter(17))?.findAny()
                ?.orElse(null)?.dvlvveixmfgjb?.toInt() ?: DEFAULT_START_TAB


        // A value outside 0..3 matches no branch, so, for example, 4 leaves main_fragment empty
        // and selects no item.
        when (startTab) {
            0 -> {
                showFragment(VideoSkitsFragment())
                binding.bottomNavigation.setSelectedItemId(R.id.all_skits_fragment)
            }
            1 -> {
                showFragment(AllBrowserFragment())
                binding.bottomNavigation.setSelectedItemId(R.id.all_browser_fragment)
            }
            2 -> {
                showFragment(AllWallPaperFragment())
                binding.bottomNavigation.setSelectedItemId(R.id.all_wall_fragment)
            }
            3 -> {
                showFragment(AllAudioFragment())
                binding.bottomNavigation.setSelectedItemId(R.id.all_audio_fragment)
            }
        }

        // Set after the initial selection, so the setSelectedItemId calls above are not delivered
        // to OnNavListener.
        binding.bottomNavigation.setOnItemSelectedListener(OnNavListener(12, this, videoBadge, browserBadge))

        var listed = false
        val country = DeviceInfo.getCountryCode()

        // Codes are split on commas without trimming, so "US, GB" yields " GB", which will not
        // match "GB".
        val countryList = AdState.videoConfig?.jjwpkuvaebpnv?.split(",")

        if (countryList != null) {
            // Scanning continues after a match, and listed only ever turns true; a null config or
            // list leaves it false.
            for (code in countryList) {
                Log.d(TAG, "canUseService: $code")
                if (code.equals(country, ignoreCase = true)) {
                    listed = true
                }
            }
        }


        // The service is only launched for a country found in the configured list.
        if (listed) {
            showUserDialog(TaggedAdapter(this, 10))
        } else {
            UnsupportedRegion.handle()
        }
    }

    /** The native-ad placement of the tab shown; each tab switch sets its own and shows the ad again. */
    var adPlacementId: Long = 1914148343283716096L

    /** Set while a native ad is on screen until its refresh time; the ready slot waits for it. */
    @JvmField
    var isWaiting = false

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        isResumed = true
        // The count cycles 0 → 1 → 2, and 3 is reset to 0 at once. The first resume leaves 1, the
        // second 2 and the third 0.
        resumeCount++
        if(resumeCount > 2){
            resumeCount = 0
        }
        // Every return to the screen retries the native ad under the gates in showLocalNative.
        showLocalNative()
    }

    /**
     * Runs on the main looper; showLocalNative clears its pending message 6 before showing a new
     * ad.
     */
    val handler = ScreenMessageHandler(this, Looper.getMainLooper(),
            17)

    /** The native ad is ready (slot MultiTypeHandler(this, 7)): show it. */
    fun proceed() {
        showLocalNative()
    }

    fun showLocalNative() {
        // Registered before any gate, so the shared callback is replaced even when no ad is shown.
        AdCallbacks.nativeCallback = MultiTypeHandler(this, 7)
        // While a deferral is pending, only a call made with resumeCount at 2 clears it and resets
        // the count. For example, a deferral set at count 1 lets the next resume, which reaches 2,
        // proceed, while proceed calls made at 1 return early.
        if(AdState.nativeDeferred){
            if(resumeCount == 2){
                resumeCount = 0
                AdState.nativeDeferred = false
            }else{
                Log.d(TAG, "showLocalNative: can not show!")
                return
            }
        }else{
            // nativeBlocked is consulted only when no deferral is pending.
            if(AdState.nativeBlocked){
                Log.d(TAG, "showLocalNative: can not show!")
                return
            }
        }
        if (isResumed) {
            // A missing config or field falls back to 5 seconds.
            val intervalSec = (AdState.videoConfig?.dfznkqcbgztnj ?: 5).toLong()
            // Example: with an interval of 5 and lastAdTime 7.5 s ago, 7 - 5 = 2 > 0 and the ad
            // shows; at 5.9 s, integer division gives 5 - 5 = 0 and it does not.
            val secondsPastInterval = (System.currentTimeMillis() - AdState.lastAdTime) / 1000 - intervalSec
            if (secondsPastInterval > 0) {
                Log.d(TAG, "showLocalNative: ")
                handler.removeMessages(6)
                showNativeAd(adPlacementId, binding.adFrame, true,
                        LocalNativeCallback(this, 13))
                return
            }
        }
        Log.d(TAG, "showLocalNative: can not show!")
    }

    /**
     * Replaces the current content of main_fragment without adding to the back stack; commit is
     * asynchronous and throws IllegalStateException if called after the state has been saved.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_fragment, fragment)
        transaction.commit()
    }

}
