/*
 * The start command's host harness (not a test: its name doesn't end in Test, so `mvn test` skips
 * it). It starts the local server, lets Robolectric create the Application from the manifest,
 * starts the manifest's launcher activity as Android does, runs the main looper until the screen
 * settles, follows each screen the app starts, and prints the activity shown and the texts on it (a WebView's URL)
 * (and a PNG under target/launch where native graphics run). -Dlaunch.taps=id1,id2 taps those
 * view ids in order (the first view with that id; "back" presses back; "home" sends the app to the
 * background and back), each followed by the same print.
 * A tap clicks the view or, as a finger does, its nearest clickable parent (a list row).
 * An intent for another app (an image pick) is printed, not started. MediaPlayer gets a bundled WAV's length;
 * media3's ExoPlayer gets an H.264 decoder (MediaHost), and each change of a shown PlayerView's state is printed.
 * `id#N` taps the N-th view with that id (0-based, depth-first); `id=text` sets the text of the
 * EditText with that id, or submits the query of the SearchView with that id. Taps and prints reach
 * the dialogs and popups shown over the activity too (the topmost window's view first; back
 * closes the topmost); a name that is no view id taps the view with that text (a menu entry).
 * As the device's part it puts a few local videos and a song under target/launch/media, answers
 * MediaStore's queries with them (MediaRows) and grants the media permissions. With
 * -Dlaunch.notification=true, once the start settles, it runs the notification worker (the work the
 * start enqueued) through WorkManager's test driver and opens the posted notification's content
 * intent, as a tap on it does; the taps then follow on that screen. A tap named `notification` does
 * the same at that point of the taps (after playing music from the home screen, say).
 */
package com.ralvanix.video

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.LocalServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import javax.sound.sampled.AudioSystem

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LaunchApp {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0

    @Test
    fun launch() {
        // The device's decoder, as the host's part: MediaPlayer gets a WAV file's length from its header.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            app.filesDir.walk().firstOrNull { it.extension == "wav" && DataSource.toDataSource(app, Uri.fromFile(it)) == source }
                ?.let { AudioSystem.getAudioFileFormat(it).run { ShadowMediaPlayer.MediaInfo((frameLength * 1000L / format.frameRate).toInt(), 0) } }
        }
        MediaHost.installDecoders()
        val server = LocalServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        MediaRows.install(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        stack.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
        settle()
        show()
        if (java.lang.Boolean.getBoolean("launch.notification")) tapNotification(app)
        for (id in System.getProperty("launch.taps", "").split(',').filter { it.isNotBlank() }) {
            if (stack.isEmpty()) { println("== $id: no screen, the app is closed"); continue }
            if (id.trim() == "notification") { tapNotification(app); continue }
            val activity = stack.last().get()
            if (id.trim() == "home") {
                // As the device does on Home and a return: the screen stops, then starts again.
                println("== home, then back to the app")
                stack.last().pause().stop()
                shadowOf(android.os.Looper.getMainLooper()).idle()
                stack.last().restart().resume()
            } else if (id.trim() == "back") {
                println("== back")
                val top = windows(activity).first()
                if (top == activity.window.decorView) activity.onBackPressed()
                else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            } else {
                val name = id.trim().substringBefore('=').substringBefore('#')
                val views = ArrayList<View>().also { windows(activity).forEach { w -> find(w, activity.resources.getIdentifier(name, "id", app.packageName), name, it) } }
                val view = views.getOrNull(id.substringAfter('#', "0").substringBefore('=').trim().toInt())
                println("== ${if ('=' in id) "type" else "tap"} $id" + if (view == null) " (not on this screen)" else "")
                if ('=' !in id) view?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }?.performClick()
                else when (view) {
                    is androidx.appcompat.widget.SearchView -> view.setQuery(id.substringAfter('='), true)
                    is android.widget.SearchView -> view.setQuery(id.substringAfter('='), true)
                    is TextView -> view.text = id.substringAfter('=')
                }
            }
            settle()
            if (stack.isNotEmpty()) show()
        }
        println("== server took ${server.requests.size} requests, ${server.reports().count { it.signed }} signed reports")
        server.stop()
    }

    /** Runs the start's periodic work as WorkManager does when its period is due, then taps the notification it posts. */
    private fun tapNotification(app: android.app.Application) {
        val manager = app.getSystemService(NotificationManager::class.java).apply { cancelAll() }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("video_local_workers").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        repeat(100) { if (manager.activeNotifications.isEmpty()) Thread.sleep(50) }
        val posted = shadowOf(manager).allNotifications.single()
        println("== notification on ${posted.channelId}: \"${posted.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${posted.extras.getCharSequence(Notification.EXTRA_TEXT)}\"; tap")
        posted.contentIntent.send()
        settle()
        show()
    }

    /** Runs the main looper in steps, starting (and naming) each activity the app asks for and dropping finished ones. */
    private fun settle() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val until = System.currentTimeMillis() + java.lang.Long.getLong("launch.runMs", 4000)
        while (System.currentTimeMillis() < until) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            stack.lastOrNull()?.let { printPlayer(it.get().window.decorView) }
            while (true) {
                val next = app.nextStartedActivity ?: break
                if (next.component == null) { println("== asks another app: $next"); continue }
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                println("== started ${cls.name}")
                // As Android does: the old screen pauses, the new one starts, then the old one stops
                // (so the app's count of started screens never drops to 0, as if it went to the background).
                val previous = stack.lastOrNull()?.pause()
                stack.add(Robolectric.buildActivity(cls, next).setup())
                previous?.stop()
            }
            // A finished screen under the top one is already stopped; a finished top one gives way
            // to the screen below it, and the app closes with the last one.
            stack.filter { it !== stack.last() && it.get().isFinishing }.forEach { stack.remove(it); it.destroy() }
            while (stack.isNotEmpty() && stack.last().get().isFinishing) {
                val finished = stack.removeAt(stack.size - 1).pause()
                stack.lastOrNull()?.restart()?.resume()
                finished.stop().destroy()
                if (stack.isEmpty()) println("== the app closed")
            }
            Thread.sleep(50)
        }
    }

    private fun show() {
        val activity = stack.last().get()
        println("== screen: ${activity.javaClass.name}")
        // Laid out first, so that a list's rows exist when printed and tapped.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        windows(activity).reversed().forEach { printTree(it, "  ") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            for (over in windows(activity).reversed().drop(1)) {
                val lp = over.layoutParams as WindowManager.LayoutParams
                if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
                val centre = lp.gravity and android.view.Gravity.CENTER == android.view.Gravity.CENTER
                canvas.save()
                canvas.translate(if (centre) (720f - over.width) / 2 else lp.x.toFloat(), if (centre) (1280f - over.height) / 2 else lp.y.toFloat())
                over.draw(canvas)
                canvas.restore()
            }
            val file = File(System.getProperty("launch.png", "target/launch"), "screen-${shot++}.png")
            file.parentFile.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== saved $file")
        }
    }

    private var playerState = ""

    /** Prints `== player: STATE[, playing] at POSITION of DURATION ms` when a shown PlayerView's player changes state. */
    private fun printPlayer(view: View) {
        if (view is androidx.media3.ui.PlayerView) view.player?.run {
            val now = listOf("?", "IDLE", "BUFFERING", "READY", "ENDED")[playbackState] + if (isPlaying) ", playing" else ""
            if (now != playerState) println("== player: $now at $currentPosition of $duration ms")
            playerState = now
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printPlayer(view.getChildAt(i))
    }

    /** The windows shown over the activity's (dialogs, popups), topmost first, then the activity's own. */
    private fun windows(activity: Activity): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val roots = global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
        return roots.drop(roots.indexOf(activity.window.decorView).coerceAtLeast(0)).reversed()
    }

    /** The views with that id or, for a name that is no id (a menu entry without one), with that text. */
    private fun find(view: View, id: Int, name: String, into: MutableList<View>) {
        if (if (id != 0) view.id == id else (view as? TextView)?.text?.toString() == name) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), id, name, into)
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: (view as? android.webkit.WebView)?.url
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}

/** The device's media store: the videos and audios under target/launch/media, by their file's extension. */
class MediaRows : ContentProvider() {
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)).apply {
            val ext = if ("audio" in uri.pathSegments) "mp3" else "mp4"
            dir.walk().filter { it.isFile && it.extension == ext }.sorted().forEach { addRow(arrayOf(it.name, it.absolutePath)) }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        val dir = File(System.getProperty("launch.png", "target/launch"), "media").absoluteFile

        fun install(app: android.app.Application) {
            dir.deleteRecursively()
            val clip = File("stubs/server/files/preset.mp4")
            for (name in listOf("Movies/holiday.mp4", "Movies/birthday.mp4", "Camera/street.mp4", "Music/song.mp3"))
                clip.copyTo(File(dir, name))
            Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}

/** `mvn -q test-compile exec:exec@launch`: native graphics (and a PNG) on x86_64, legacy elsewhere. */
fun main() {
    if (System.getProperty("robolectric.graphicsMode") == null)
        System.setProperty("robolectric.graphicsMode", if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) "NATIVE" else "LEGACY")
    val result = JUnitCore().run(LaunchApp::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
