/*
 * Checks that MultiTypeHandler wrapping a SwipeDismissBehavior performs the behavior's
 * accessibility dismiss on a plain view: the call returns true, the view's alpha drops to 0 and
 * the listener's onDismiss gets that view.
 */
package app.video

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class MultiTypeHandlerSwipeTest {
    @Test
    fun theAccessibilityDismissHidesTheViewAndTellsTheListener() {
        val view = View(ApplicationProvider.getApplicationContext())
        val dismissed = ArrayList<View>()
        val behavior = SwipeDismissBehavior<View>().apply {
            // onDragStateChanged is left empty since only the dismiss is checked.
            setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) { dismissed += view }
                override fun onDragStateChanged(state: Int) {}
            })
        }
        assertTrue(MultiTypeHandler(behavior, 0).perform(view, null))
        assertEquals(0f, view.alpha)
        assertEquals(listOf(view), dismissed)
    }
}
