/*
 * Screen helpers built on display metrics; dpToPx rounds, so 10 dp at density 2.75 gives 27.5 +
 * 0.5, which is 28 px.
 */
package display

import android.content.Context

object DeviceUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
