/*
 * Linear layout manager whose smooth scrolls move at a slow, constant speed set from screen
 * density.
 */
package com.welsalia.djfire.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class MarqueeLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State, position: Int
    ) {

        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                // Milliseconds per pixel: at density 2 this is 10 / 2 = 5 ms, so a 1000-pixel
                // scroll takes about 5 seconds.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 10f / displayMetrics.density
                }

                // Direction comes from the layout manager so the scroller knows which way to head
                // for the target.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@MarqueeLayoutManager.computeScrollVectorForPosition(targetPosition)
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
