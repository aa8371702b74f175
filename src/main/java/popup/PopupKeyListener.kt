/*
 * Listens for the back key on the popup's content. Back dismisses the window if one has been built
 * and consumes the key; every other key is left to the next handler.
 */
package popup

import android.view.KeyEvent
import android.view.View

/**
 * Back closes the popup.
 */
class PopupKeyListener(private val popup: BindingPopup<*>) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.popupWindow?.dismiss()
            return true
        }
        return false
    }
}
