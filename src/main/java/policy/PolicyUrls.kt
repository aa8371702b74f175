package policy

import android.content.Context

object PolicyUrls {

    /**
     * The id of the app's drawable with this name, 0 when there is none.
     */
    @JvmStatic
    fun getDrawableId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
