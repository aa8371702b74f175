/*
 * Closes the popup when a touch lands outside its content. That is either an ACTION_OUTSIDE event
 * or a press outside the view's bounds. Outside touches are consumed; all others pass through.
 */
package popup

import android.view.MotionEvent
import android.view.View

/**
 * A touch outside the popup's content closes it.
 */
class PopupTouchInterceptor(private val popup: BindingPopup<*>) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val outside = event.action == MotionEvent.ACTION_OUTSIDE ||
            (event.action == MotionEvent.ACTION_DOWN && (event.x < 0 || event.x >= v.width || event.y < 0 || event.y >= v.height))
        if (outside) {
            popup.popupWindow?.dismiss()
        }
        return outside
    }
}
