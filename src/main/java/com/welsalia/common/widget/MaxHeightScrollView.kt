/*
 * A scroll view that grows with its content up to the height given by the maxHeight attribute,
 * then scrolls.
 */
package com.welsalia.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.welsalia.common.R

class MaxHeightScrollView(context: Context, attrs: AttributeSet) :
    ScrollView(context, attrs) {
    private var maxHeight = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)

        maxHeight =
            array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, maxHeight)

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive maxHeight replaces the parent's height spec with AT_MOST maxHeight, so 1000px
        // of content under a 400px limit measures at 400px. Zero keeps the parent's spec.
        super.onMeasure(
            widthMeasureSpec, if (maxHeight > 0) MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }
}
