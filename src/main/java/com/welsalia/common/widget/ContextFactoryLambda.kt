package com.welsalia.common.widget

import android.content.Context
import display.DeviceUtils
import kotlin.jvm.internal.Lambda

internal class ContextFactoryLambda constructor(
    private val `$context`: Context
) : Lambda<Int>(0), Function0<Int> {
    /**
     * Lazy initializer for DraggableFrameLayout.screenHeight, so the height is read once.
     */
    override fun invoke(): Int {
        return DeviceUtils.getScreenHeight(`$context`)
    }
}
