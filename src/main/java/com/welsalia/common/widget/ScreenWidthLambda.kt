/*
 * Supplies the display's width in pixels from the context's display metrics.
 */
package com.welsalia.common.widget

import android.content.Context

internal class ScreenWidthLambda(
    private val context: Context
) : () -> Int {
    override fun invoke(): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
