/*
 * Inflates every layout file in src/main/res/layout inside a Robolectric-built activity, so a
 * layout that names a view class which does not exist fails the test. The path is relative, so it
 * resolves against the working directory the test runs in.
 */
package com.ralvanix.video.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Every layout of src/main/res inflates with the app's theme: each view class it names exists. */
    @Test
    fun everyLayoutInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // list() returns null when the directory is absent, and the !! then throws. Sorting makes
        // the layouts inflate in name order.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (name in names) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            // getIdentifier returns 0 for an unknown layout name. The name is passed as the
            // assertion message.
            assertNotEquals(name, 0, id)
            // The throwaway FrameLayout parent lets the root take its layout params, and
            // attachToRoot false leaves the inflated view detached.
            LayoutInflater.from(activity).inflate(id, FrameLayout(activity), false)
        }
    }
}
