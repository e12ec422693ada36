/*
 * The start command's host harness (not a test: its name doesn't end in Test, so `mvn test` skips
 * it). It starts the local server, lets Robolectric create the Application from the manifest,
 * starts the manifest's launcher activity as Android does, runs the main looper until the screen
 * settles, follows each screen the app starts, and prints the activity shown and the texts on it (a WebView's URL)
 * (and a PNG under target/launch where native graphics run). -Dlaunch.taps=id1,id2 taps those
 * view ids in order (the first view with that id; "back" presses back), each followed by the same print.
 * A tap clicks the view or, as a finger does, its nearest clickable parent (a list row).
 * An intent for another app (an image pick) is printed, not started. MediaPlayer gets a bundled WAV's length.
 * `id#N` taps the N-th view with that id (0-based, depth-first); `id=text` sets the text of the
 * EditText with that id, or submits the query of the SearchView with that id.
 */
package com.ralvanix.video

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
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
        val server = LocalServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        stack.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
        settle()
        show()
        for (id in System.getProperty("launch.taps", "").split(',').filter { it.isNotBlank() }) {
            val activity = stack.last().get()
            if (id.trim() == "back") {
                println("== back")
                activity.onBackPressed()
            } else {
                val name = id.trim().substringBefore('=').substringBefore('#')
                val views = ArrayList<View>().also { find(activity.window.decorView, activity.resources.getIdentifier(name, "id", app.packageName), it) }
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
            show()
        }
        println("== server took ${server.requests.size} requests, ${server.reports().count { it.signed }} signed reports")
        server.stop()
    }

    /** Runs the main looper in steps, starting each activity the app asks for and dropping finished ones. */
    private fun settle() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val until = System.currentTimeMillis() + java.lang.Long.getLong("launch.runMs", 4000)
        while (System.currentTimeMillis() < until) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            while (true) {
                val next = app.nextStartedActivity ?: break
                if (next.component == null) { println("== asks another app: $next"); continue }
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                stack.lastOrNull()?.pause()?.stop()
                stack.add(Robolectric.buildActivity(cls, next).setup())
            }
            while (stack.size > 1 && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
            Thread.sleep(50)
        }
    }

    private fun show() {
        val activity = stack.last().get()
        println("== screen: ${activity.javaClass.name}")
        printTree(activity.window.decorView, "  ")
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("launch.png", "target/launch"), "screen-${shot++}.png")
            file.parentFile.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== saved $file")
        }
    }

    private fun find(view: View, id: Int, into: MutableList<View>) {
        if (id != 0 && view.id == id) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), id, into)
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: (view as? android.webkit.WebView)?.url
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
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
