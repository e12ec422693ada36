/*
 * Issue 12 (music), through the app's own screens: the bundled audio copy, the all-audio list and
 * its search, the player, the favourites/played lists, a folder's rename and delete, the audio
 * sub-tabs opening a folder, and the screens' native-ad refresh and back.
 */
package com.ralvanix.video.music

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioFolderFragment
import app.media.AdState
import app.media.AppState
import app.media.CopyLocalAudioBlock
import app.ui.adapter.AudioFolderAdapter
import app.ui.adapter.AudioListAdapter
import app.ui.adapter.RecordAdapter
import app.video.MultiTypeHandler
import com.ralvanix.useful.video.R
import com.ralvanix.video.fragment.bottom.AllAudioFragment
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.AudioPlayListActivity
import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import com.ralvanix.video.view.VideoMusicActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import files.FileUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These are the bundled tone names in the order the tests expect from both the copied folder
     * and the lists.
     */
    private val tones = listOf("tone_440hz.wav", "tone_523hz.wav", "tone_659hz.wav")

    @Before
    fun clearLists() {
        // These lists are shared AdState and are filled by several tests, so each test starts with
        // them empty and with no folders.
        AdState.favoriteFileNames.clear()
        AdState.recentNames.clear()
        AdState.audioFolders = null
    }

    /**
     * With the default of 0 seconds, only work already due on the main looper runs. A larger value
     * also advances the clock to fire delayed messages.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Runs the audio copy block to completion on the test thread. The target is filesDir/audios,
     * with the "v_a_name" preferences it keeps its flag in. As the first test shows, the block
     * leaves the folder in AppState.localAudioFolders.
     */
    private fun copyBundled() = runBlocking {
        val sp = context.getSharedPreferences("v_a_name", Context.MODE_PRIVATE)
        CopyLocalAudioBlock(context.filesDir.absolutePath + "/audios", sp, null).invoke(this)
    }

    /**
     * Builds a model whose path sits under filesDir/audios. No file is created, so it matches the
     * copied tones only by name.
     */
    private fun audio(name: String) = AudioFolderModel.AudioModel().apply {
        fileName = name
        filePath = File(context.filesDir, "audios/$name").path
    }

    /**
     * Forces a 1080x1920 layout so the list binds view holders before a row is looked up.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Clicks the row's item view and then drains the looper so the started activity or popup is in
     * place.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    // Job 1: the start copies the shipped tones into filesDir/audios once and lists them.
    @Test
    fun startCopiesBundledAudiosAndListsThem() {
        val sp = context.getSharedPreferences("v_a_name", Context.MODE_PRIVATE)
        // The app's own start copies the tones on another thread. The test polls the
        // "key_copy_audio" flag up to 100 times, 50 ms apart, about 5 s at most.
        repeat(100) { if (!sp.getBoolean("key_copy_audio", false)) Thread.sleep(50) }
        assertTrue(sp.getBoolean("key_copy_audio", false))
        // The copied names must match the tones list exactly and in that order.
        val copied = FileUtils.listFiles(File(context.filesDir, "audios")).map { it.name }
        assertEquals(tones, copied)
        // Running the copy again after the flag is set must still give exactly one local folder
        // holding the three tones.
        copyBundled()
        assertEquals(tones, AppState.localAudioFolders!!.single().audios!!.map { it.fileName })
        // Listing a folder that does not exist gives an empty list rather than an error.
        assertTrue(FileUtils.listFiles(File(context.filesDir, "none")).isEmpty())
    }

    // Job 2: every audio (bundled and MediaStore) is listed, the search narrows it, a tap plays.
    @Test
    fun musicScreenListsSearchesAndOpensPlayer() {
        // The provider is installed before the screen is built, so the device row is listed first
        // and the three copied tones follow it.
        MediaRowsProvider.install("Device Song.mp3" to "/sdcard/Music/Device Song.mp3")
        copyBundled()
        val activity = Robolectric.buildActivity(VideoMusicActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.audio_recycle)
        fun names() = (list.adapter as AudioListAdapter).items!!.map { it.fileName }
        assertEquals(listOf("Device Song.mp3") + tones, names())

        val search = activity.findViewById<SearchView>(R.id.searchView)
        // "SONG" matches "Device Song.mp3" but none of the tone names, so the search ignores case.
        search.setQuery("SONG", false)
        idle()
        assertEquals(listOf("Device Song.mp3"), names())
        search.setQuery("zzz", false)
        idle()
        // With no match the list itself is hidden.
        assertEquals(View.GONE, list.visibility)
        search.setQuery("", false)
        idle()
        // An empty query restores all 4 rows: 1 device song and 3 tones.
        assertEquals(4, names().size)

        // Position 1 is tone_440hz.wav, because the device song holds position 0.
        tapRow(list, 1)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayListActivity::class.java.name, started.component!!.className)
        assertEquals("tone_440hz.wav",
            (started.getSerializableExtra("audio_model") as AudioFolderModel.AudioModel).fileName)
    }

    // Job 3: the player's controls, favourite and played list; pause stops the progress updater.
    @Test
    fun playerControlsFavouriteAndPlayedList() {
        copyBundled()
        // Each prepared file reports 3 725 000 ms with no preparation delay. That is 3725 s, or 62
        // min 5 s, which gives "62:05".
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_725_000, 0) }
        val intent = Intent(context, AudioPlayListActivity::class.java).putExtra("audio_model", audio("tone_440hz.wav"))
        val activity = Robolectric.buildActivity(AudioPlayListActivity::class.java, intent).setup().get()
        val player = activity.mediaPlayer!!
        val b = activity.binding
        assertTrue(player.isPlaying)
        assertEquals("62:05", b.totalTime.text.toString())

        // The setup's frames move the clock (15 ms each), so playback is already past 0; the
        // shadow's seek lands when its message runs on the main looper.
        val position = player.currentPosition
        b.icForward.performClick()
        idle()
        // Forward adds 10 000 ms and backward takes the same amount off, so the player ends where
        // it started.
        assertEquals(position + 10_000, player.currentPosition)
        b.icBackward.performClick()
        idle()
        assertEquals(position, player.currentPosition)
        // fromUser is true, as in a drag. Seeking to 60 000 ms is 60 s, so the current time reads
        // "01:00".
        shadowOf(b.seekBar).onSeekBarChangeListener.onProgressChanged(b.seekBar, 60_000, true)
        idle()
        assertEquals(60_000, player.currentPosition)
        assertEquals("01:00", b.currentTime.text.toString())

        b.icPlayPause.performClick()
        assertFalse(player.isPlaying)
        // Seeking while paused and then letting 3 s pass must not move the label off "01:00". That
        // shows pause stopped the progress updater.
        player.seekTo(120_000)
        idle(3)
        assertEquals("01:00", b.currentTime.text.toString())
        b.icPlayPause.performClick()
        assertTrue(player.isPlaying)
        idle(1)
        // After resuming, 1 s of play from 120 000 ms gives 121 s, which reads "02:01".
        assertEquals("02:01", b.currentTime.text.toString())
        // Playing is expected to record the name once in recentNames.
        assertEquals(listOf("tone_440hz.wav"), AdState.recentNames)

        // The favourite control toggles: the first click adds the name and the second removes it.
        b.audioFavorites.performClick()
        assertEquals(listOf("tone_440hz.wav"), AdState.favoriteFileNames)
        b.audioFavorites.performClick()
        assertTrue(AdState.favoriteFileNames.isEmpty())

        // Completion is expected to deselect the play/pause control.
        shadowOf(player).invokeCompletionListener()
        assertFalse(b.icPlayPause.isSelected)
    }

    @Test
    fun playerWithoutAudioOpensWithoutPlayback() {
        // Without an "audio_model" extra no player is created and the total time stays blank.
        val activity = Robolectric.buildActivity(AudioPlayListActivity::class.java).setup().get()
        assertNull(activity.mediaPlayer)
        assertEquals("", activity.binding.totalTime.text.toString())
    }

    // Job 4: "My Favorites" and "Played" list the audios named there; a row opens the player.
    @Test
    fun favouritesAndPlayedScreens() {
        // The folder holds all three tones. The favourite and recent lists name subsets of it, and
        // the screens resolve those names against the folder.
        AdState.audioFolders = listOf(AudioFolderModel().apply { audios = ArrayList(tones.map { audio(it) }) })
        AdState.favoriteFileNames.add("tone_523hz.wav")
        AdState.recentNames.addAll(listOf("tone_440hz.wav", "tone_659hz.wav"))
        // The "isFav" extra picks which list the screen shows: true for favourites, false for
        // played.
        fun open(fav: Boolean) = Robolectric.buildActivity(VideoAudioPlayRecordActivity::class.java,
            Intent(context, VideoAudioPlayRecordActivity::class.java).putExtra("isFav", fav)).setup().get()
        fun names(a: VideoAudioPlayRecordActivity) = a.recordAdapter!!.items!!.map { (it as AudioFolderModel.AudioModel).fileName }

        val favourites = open(true)
        assertEquals("My Favorites", favourites.viewBinding.titleBar.titleText.text.toString())
        assertEquals(listOf("tone_523hz.wav"), names(favourites))
        val played = open(false)
        assertEquals("Played", played.viewBinding.titleBar.titleText.text.toString())
        // The played list follows the order of recentNames.
        assertEquals(listOf("tone_440hz.wav", "tone_659hz.wav"), names(played))

        // Row 1 of the played list is tone_659hz.wav.
        tapRow(played.viewBinding.recycleView, 1)
        val started = shadowOf(played).nextStartedActivity
        assertEquals(AudioPlayListActivity::class.java.name, started.component!!.className)

        AdState.favoriteFileNames.clear()
        // With no favourite names, the favourites screen shows its empty view.
        val empty = open(true)
        assertEquals(View.VISIBLE, empty.viewBinding.emptyView.root.visibility)
    }

    // Job 5: a folder's row popup renames (base rename dialog) and deletes (base delete dialog).
    @Test
    fun folderAudioRenameAndDelete() {
        val folder = AudioFolderModel().apply {
            folderName = "audios"
            audios = ArrayList(listOf(audio("tone_440hz.wav"), audio("tone_523hz.wav")))
        }
        AdState.audioFolders = listOf(folder)
        val intent = Intent(context, AudioListActivity::class.java).putExtra("audio_model", folder)
        val activity = Robolectric.buildActivity(AudioListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.audio_recycle)
        fun names() = (list.adapter as AudioFolderAdapter).items!!.map { (it as AudioFolderModel.AudioModel).fileName }

        // Tapping a row opens the popup at activity.anchorView, which holds the rename and delete
        // entries.
        tapRow(list, 0)
        activity.anchorView!!.findViewById<TextView>(R.id.rename).performClick()
        val rename = ShadowDialog.getLatestDialog()
        // reanme_edit is the dialog's input field.
        rename.findViewById<EditText>(R.id.reanme_edit).setText("morning.wav")
        rename.findViewById<View>(R.id.save).performClick()
        idle()
        assertEquals(listOf("morning.wav", "tone_523hz.wav"), names())
        // The rename must reach both the adapter and the shared folder in AdState.
        assertEquals("morning.wav", AdState.audioFolders!![0].audios!![0].fileName)

        // After the rename, row 1 is still tone_523hz.wav. Delete is confirmed through the
        // dialog's sure button.
        tapRow(list, 1)
        activity.anchorView!!.findViewById<TextView>(R.id.delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.sure).performClick()
        idle()
        assertEquals(listOf("morning.wav"), names())
        // The shared folder must lose the deleted audio as well as the adapter row.
        assertEquals(1, AdState.audioFolders!![0].audios!!.size)
    }

    // Job 5 (start): the audio section's folder tab lists the folders and a folder opens its list.
    @Test
    fun folderTabOpensAudioList() {
        AdState.audioFolders = listOf(AudioFolderModel().apply { folderName = "audios"; audios = arrayListOf(audio("tone_440hz.wav")) })
        // A plain AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so
        // its views exist before the click.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val section = AllAudioFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        // The folder tab is expected to place an AudioFolderFragment in fragmentContainer, which
        // is read back below.
        host.findViewById<LinearLayout>(R.id.audio_folder_lat).performClick()
        idle()
        val folders = section.childFragmentManager.findFragmentById(R.id.fragmentContainer) as AudioFolderFragment
        tapRow(folders.requireView().findViewById(R.id.audio_folder_recycle), 0)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(AudioListActivity::class.java.name, started.component!!.className)
        assertEquals("audios", (started.getSerializableExtra("audio_model") as AudioFolderModel).folderName)
    }

    // The local-audio tab takes the home search box's query (its search slot) and narrows its list.
    @Test
    fun localAudioTabSearch() {
        // Permission asking is turned off before the fragment is added, and the folders are set so
        // the tab lists them.
        AdState.shouldAskPermission = false
        AdState.audioFolders = listOf(AudioFolderModel().apply { folderName = "Music"; isLocal = true; audios = arrayListOf(audio("song.mp3"), audio("tone_440hz.wav")) })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = app.audio.AudioFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        fun names() = tab.adapter!!.items!!.map { (it as AudioFolderModel.AudioModel).fileName }
        // The fragment is expected to register itself as ListenerHolder.listener. "song" matches
        // only song.mp3, and an empty query restores both rows in folder order.
        listeners.ListenerHolder.listener!!.onSearch("song")
        assertEquals(listOf("song.mp3"), names())
        listeners.ListenerHolder.listener!!.onSearch("")
        assertEquals(listOf("song.mp3", "tone_440hz.wav"), names())
    }

    // Job 6: a shown native ad waits for its refresh, then the screen may load again; back leaves.
    @Test
    fun nativeRefreshAndBack() {
        val activity = Robolectric.buildActivity(VideoMusicActivity::class.java).setup().get()
        // Calling onFinish on a MultiTypeHandler built for this activity puts the screen into
        // waiting. Five seconds of looper time must clear that flag.
        MultiTypeHandler(activity, 9).onFinish()
        assertTrue(activity.isWaiting)
        idle(5)
        assertFalse(activity.isWaiting)
        // Back is expected to finish the music screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
