/*
 * Checks that DraggableFrameLayout follows a horizontal drag. A down at x 50, a move to 80 and an
 * up give translationX 30 and translationY 0. The listener receives a start event, then an end
 * event carrying 30.
 */
package com.welsalia.common.widget

import android.view.MotionEvent
import com.welsalia.common.util.DragListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraggableFrameLayoutTest {
    @Test
    fun followsHorizontalDragAndReportsItsEnd() {
        val layout = DraggableFrameLayout(RuntimeEnvironment.getApplication())
        val events = mutableListOf<Any>()
        layout.setOnDragListener(object : DragListener {
            override fun onDragStart() { events += "start" }
            override fun onDragEnd(translationX: Float) { events += translationX }
        })
        // Gives the view a 100x100 size so that the touches at x 50 and 80, y 50, land inside it.
        layout.layout(10, 10, 110, 110)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 80f)) {
            // Each event uses 0 for downTime, eventTime and meta state, and only the action and x
            // change.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))
        }
        // The move from 50 to 80 gives 80 − 50 = 30.
        assertEquals(30f, layout.translationX, 0f)
        assertEquals(0f, layout.translationY, 0f)
        assertEquals(listOf("start", 30f), events)
    }
}
