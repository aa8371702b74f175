/*
 * Sizes the image view to a set width, with a height that keeps the drawable's aspect ratio, by
 * rewriting its layout params whenever a drawable is set. The width comes from the last measure
 * pass or from setViewWidth.
 */
package com.welsalia.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

class FixedWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    @JvmField
    var viewWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        val layoutParams = layoutParams ?: return
        if (drawable != null) {
            val imageWidth = drawable.intrinsicWidth.toFloat()
            val imageHeight = drawable.intrinsicHeight.toFloat()

            layoutParams.width = viewWidth
            // For a width of 300 and a 600 by 400 drawable, the height is 300 / 600 * 400 = 200.
            layoutParams.height = (viewWidth / imageWidth * imageHeight).toInt()

            // Set the new layout params
            setLayoutParams(layoutParams)
        }
    }

    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
        // Re-apply the current drawable so the size is recomputed
        setImageDrawable(drawable)
    }
}
