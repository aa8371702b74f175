package com.welsalia.djfire.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DeviceUtils
import org.koin.core.context.GlobalContext

class CustomItemDecoration : RecyclerView.ItemDecoration() {

    private val innerSpacing: Int = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 10)
    private val edgeSpacing: Int = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 12)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val totalCount = parent.adapter?.itemCount ?: 0
        when (position) {
            0 -> {
                // First item: edge spacing at start, inner spacing at end
                outRect.left = edgeSpacing
                outRect.right = innerSpacing
            }
            totalCount - 1 -> {
                // Last item: inner spacing at start, edge spacing at end
                outRect.left = innerSpacing
                outRect.right = edgeSpacing
            }
            else -> {
                // Middle items: inner spacing on both sides
                outRect.left = innerSpacing
                outRect.right = innerSpacing
            }
        }
    }
}
