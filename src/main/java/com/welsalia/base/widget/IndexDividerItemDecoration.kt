/*
 * Draws a 1px light grey line under each item except the last. getItemOffsets reserves that pixel,
 * and onDraw paints into it, inset by the list padding and the margins.
 */
package com.welsalia.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 条目之间 1px 分割线（最后一项之后没有），左右可留边
 */
class IndexDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Extra inset in pixels beyond the list's padding on each side.
     */
    var marginLeft = 0
    var marginRight = 0
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, 0, 0, if (position < state.itemCount - 1) 1 else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // This matches the offset rule, so no line is drawn where no pixel was reserved.
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            // The line fills the reserved pixel from child.bottom to child.bottom + 1.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft + marginLeft.toFloat(), top, parent.width - parent.paddingRight - marginRight.toFloat(), top + 1, paint)
        }
    }
}
