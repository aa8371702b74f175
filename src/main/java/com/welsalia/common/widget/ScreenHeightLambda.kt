/*
 * Supplies the screen height in pixels from DeviceUtils for a lazy property.
 */
package com.welsalia.common.widget

import android.content.Context
import display.DeviceUtils

internal class ScreenHeightLambda(
    private val context: Context
) : () -> Int {
    override fun invoke(): Int {
        return DeviceUtils.getScreenHeight(context)
    }
}
