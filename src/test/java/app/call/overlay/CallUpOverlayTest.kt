/*
 * Robolectric tests of CallUpOverlay's window: showing a call attaches an overlay with the title,
 * answer and end-call each detach it, and a second call replaces the first overlay. Each step
 * idles the main looper so posted work has finished before the view is checked.
 */
package app.call.overlay

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.njjlg.free.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallUpOverlayTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The overlay's static fields are reset after each test so one test's window cannot carry
        // over into the next.
        CallUpOverlay.windowManager = null
        CallUpOverlay.overlayView = null
    }

    private fun show(title: String): View {
        CallUpOverlay.showCallUp(app, title)
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the overlay the object now holds. The !! fails the test if showing set none.
        return CallUpOverlay.overlayView!!
    }

    @Test
    fun overlayShowsTitleAndAnswerRemovesIt() {
        val overlay = show("10086")
        assertTrue(overlay.isAttachedToWindow)
        assertEquals("10086", overlay.findViewById<TextView>(R.id.call_up_2_title).text.toString())
        overlay.findViewById<View>(R.id.call_up_2_answer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overlay.isAttachedToWindow)
    }

    @Test
    fun secondCallRemovesTheFirstWindowAndRejectRemovesTheSecond() {
        // The first view is kept to check that showing a second call detaches it.
        val first = show("first")
        val second = show("second")
        assertFalse(first.isAttachedToWindow)
        assertTrue(second.isAttachedToWindow)
        second.findViewById<View>(R.id.call_up_2_end_call).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isAttachedToWindow)
    }
}
