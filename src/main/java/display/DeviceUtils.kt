package display

import android.content.Context

object DeviceUtils {
    /** dp to px with the display density, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
