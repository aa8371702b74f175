package popup

import android.view.ViewTreeObserver

/**
 * Keeps the popup's size in step with its content once that is laid out.
 */
class PopupLayoutListener(private val popup: BindingPopup<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val content = popup.getPopupContentView() ?: return
        if (content.width > 0 && content.height > 0) {
            popup.width = content.width
            popup.height = content.height
        }
    }
}
