package com.welsalia.common.widget

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class ScreenWidthLambda constructor(
    private val `$context`: Context
) : Lambda<Int>(0), Function0<Int> {
    /**
     * Current display width in pixels. Used through lazy, so the first value read is kept.
     */
    override fun invoke(): Int {
        return `$context`.resources.displayMetrics.widthPixels
    }
}
