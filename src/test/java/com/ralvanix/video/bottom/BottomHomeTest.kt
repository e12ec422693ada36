/*
 * Drives VideoMainBottomActivity under Robolectric. The tests cover which fragment the bottom
 * navigation shows first and for each tab, the video tab's four sub-tabs, search filtering of the
 * folder list, recreation after leaving a tab, and dropping a stale native ad. AdState and
 * ListenerHolder are shared across tests, so reset clears them before each one and grants the
 * media read permissions. Each step that posts work is followed by idle(), which runs the tasks
 * queued on the main looper before anything is asserted.
 */
package com.ralvanix.video.bottom

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import ads.AdRegistry
import ads.AdTestSupport
import app.media.AdState
import app.video.history.PresetVideoFragment
import app.video.history.VideoFolderFragment
import app.video.history.VideoFragment
import app.video.history.VideoHistoryFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvanix.useful.video.R
import com.ralvanix.video.fragment.bottom.AllAudioFragment
import com.ralvanix.video.fragment.bottom.AllBrowserFragment
import com.ralvanix.video.fragment.bottom.AllVideoFragment
import com.ralvanix.video.fragment.bottom.AllWallPaperFragment
import com.ralvanix.video.model.VideoConfigModel
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoMainBottomActivity
import listeners.ListenerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import video.skits.VideoSkitsFragment

@RunWith(RobolectricTestRunner::class)
class BottomHomeTest {

    @Before
    fun reset() {
        // These singletons outlive a test, so a config, folder list or counter left by one test
        // would change what the next one starts with.
        AdState.videoConfig = null
        AdState.videoFolders = null
        AdState.counter = 0
        ListenerHolder.listener = null
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): VideoMainBottomActivity = controller().get()

    /**
     * setup() takes the activity through create, start, resume and visible. idle() then runs what
     * those steps posted, so the first fragment is attached before any check.
     */
    private fun controller() = Robolectric.buildActivity(VideoMainBottomActivity::class.java).setup().also { idle() }

    /**
     * The fragment now in the main_fragment container, or null if there is none.
     */
    private fun shown(a: VideoMainBottomActivity) = a.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /** A tap without the interstitial first (the count it makes is even). */
    private fun tap(a: VideoMainBottomActivity, item: Int) {
        AdState.counter = 1
        // Setting selectedItemId fires the navigation's selection listener, as a tap on that item
        // does.
        a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        idle()
    }

    /**
     * A local folder holding one video named after it, so the search test can tell folders apart
     * by folderName.
     */
    private fun folder(name: String) = VideoFolderModel().apply {
        folderName = name
        folderPath = "/storage/$name"
        isLocal = true
        videos = arrayListOf(VideoFolderModel.VideoModel().apply { fileName = "$name.mp4" })
    }

    @Test
    fun firstTabComesFromTheConfigEntry() {
        // With this single config entry, the activity opens on the wallpaper tab rather than the
        // skits tab shown when there is no config.
        AdState.videoConfig = VideoConfigModel.Config().apply {
            fzlkqxnuafro = listOf(VideoConfigModel.VideoConfigModelParams().apply {
                dtwnbtlhlqhc = "select"
                dvlvveixmfgjb = "2"
            })
        }
        val a = start()
        assertTrue(shown(a) is AllWallPaperFragment)
        assertEquals(R.id.all_wall_fragment, a.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun tabsSwitchTheirFragmentsAndHideTheBadges() {
        val a = start()
        // With no config, the first screen is skits and the video tab still carries its badge.
        assertTrue(shown(a) is VideoSkitsFragment)
        val nav = a.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(nav.getBadge(R.id.all_video_fragment)!!.isVisible)
        // Visits every tab once, ending back on skits; after that round, the video and browser
        // badges must be hidden.
        val tabs = listOf(
            R.id.all_video_fragment to AllVideoFragment::class.java,
            R.id.all_browser_fragment to AllBrowserFragment::class.java,
            R.id.all_audio_fragment to AllAudioFragment::class.java,
            R.id.all_wall_fragment to AllWallPaperFragment::class.java,
            R.id.all_skits_fragment to VideoSkitsFragment::class.java,
        )
        for ((item, screen) in tabs) {
            tap(a, item)
            assertEquals(screen, shown(a)!!.javaClass)
        }
        assertFalse(nav.getBadge(R.id.all_video_fragment)!!.isVisible)
        assertFalse(nav.getBadge(R.id.all_browser_fragment)!!.isVisible)
        // Each tab shows the native ad of its own placement.
        tap(a, R.id.all_audio_fragment)
        assertEquals(1894298953266630656L, a.adPlacementId)
    }

    @Test
    fun videoSubTabsShowTheirScreens() {
        val a = start()
        tap(a, R.id.all_video_fragment)
        val all = shown(a) as AllVideoFragment
        // Looks the child up again each time, since every sub-tab click replaces the fragment in
        // fragmentContainer.
        fun child() = all.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(child() is PresetVideoFragment)
        val binding = all.binding!!
        // Ends on tab1, so the preset screen shown at first is also reached by a click and not
        // only by default.
        val subTabs = listOf(
            binding.tab2 to VideoFragment::class.java,
            binding.tab3 to VideoFolderFragment::class.java,
            binding.tab4 to VideoHistoryFragment::class.java,
            binding.tab1 to PresetVideoFragment::class.java,
        )
        for ((tab, screen) in subTabs) {
            tab.performClick()
            idle()
            assertEquals(screen, child()!!.javaClass)
            assertTrue(tab.isSelected)
            // After each click exactly one of the four sub-tabs is selected; the others are
            // cleared.
            assertEquals(1, listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4).count { it.isSelected })
        }
    }

    @Test
    fun searchNarrowsTheShownTab() {
        // Two folders put in AdState before start; the folder sub-tab lists exactly these two.
        AdState.videoFolders = listOf(folder("Movies"), folder("Camera"))
        val a = start()
        tap(a, R.id.all_video_fragment)
        val all = shown(a) as AllVideoFragment
        all.binding!!.tab3.performClick()
        idle()
        val folders = all.childFragmentManager.findFragmentById(R.id.fragmentContainer) as VideoFolderFragment
        assertEquals(2, folders.adapter!!.itemCount)
        // The SearchView belongs to the activity, outside AllVideoFragment, yet it filters the
        // sub-tab shown inside that fragment.
        val search = a.findViewById<SearchView>(R.id.searchView)
        // The query is not submitted; the text change alone narrows the list, here to Camera.
        search.setQuery("Cam", false)
        idle()
        assertEquals(listOf("Camera"), folders.adapter!!.items!!.map { (it as VideoFolderModel).folderName })
        // Clearing the query brings back both folders.
        search.setQuery("", false)
        idle()
        assertEquals(2, folders.adapter!!.itemCount)
    }

    @Test
    fun aTabsInnerScreenLeavesWithItAndTheScreenRecreates() {
        // Each tab gets a fresh activity, so one tab's leftovers cannot affect the next.
        for (tab in listOf(R.id.all_video_fragment, R.id.all_browser_fragment, R.id.all_wall_fragment)) {
            val controller = controller()
            val a = controller.get()
            tap(a, tab)
            tap(a, R.id.all_skits_fragment)
            // After leaving for skits, no fragment from the inner fragmentContainer remains in the
            // activity's fragment manager.
            assertTrue(a.supportFragmentManager.fragments.none { it.id == R.id.fragmentContainer })
            // The rebuilt activity must still come up on skits, not on the tab visited before.
            controller.recreate()
            idle()
            assertTrue(shown(controller.get()) is VideoSkitsFragment)
        }
    }

    @Test
    fun theNativeAdWaitsForTheConfiguredSeconds() {
        val server = LocalServer.start()
        // The finally block stops the server and clears the shared ad state even when the
        // assertion fails, so later tests start without a cached ad.
        try {
            AdState.videoConfig = AdTestSupport.config().apply { dfznkqcbgztnj = 5 }
            AdRegistry.nativeAdModel.apply { nativeAd = NativeAd(); nativeTime = System.currentTimeMillis() }
            // The last ad is 6000 ms back with 5 configured above; starting the activity must then
            // clear the cached native ad.
            AdState.lastAdTime = System.currentTimeMillis() - 6000
            start()
            assertNull(AdRegistry.nativeAdModel.nativeAd)
        } finally {
            AdState.lastAdTime = 0
            AdRegistry.nativeAdModel.nativeAd = null
            server.stop()
        }
    }
}
