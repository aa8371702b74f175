/*
 * Lets the user drag the frame and its children around the screen by shifting its translation,
 * while keeping it inside the screen bounds. Dragging starts on touch-down. If a long-press delay
 * is set, it starts instead on the first move after that delay, with a short vibration on API 26
 * and later. A listener hears when dragging starts, and on release or cancel it gets the final
 * horizontal translation. Once a drag has moved the view, the rest of that gesture is consumed
 * here.
 */
package com.welsalia.common.widget

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.welsalia.common.util.DragListener

class DraggableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {
    private var dragListener: DragListener? = null
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var longPressDelay = 0L
    private var isDragging = false
    private var consumed = false

    private val screenWidth: Int by lazy(ScreenWidthLambda(context))
    private val screenHeight: Int by lazy(ScreenHeightLambda(context))

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                consumed = false
                downTime = System.currentTimeMillis()
                if (longPressDelay > 0) {
                    isDragging = false
                } else {
                    isDragging = true
                    dragListener?.onDragStart()
                }
            }
            MotionEvent.ACTION_MOVE -> {

                // The delay is only checked on move events, so holding still past it starts
                // nothing until the finger moves.
                if (longPressDelay > 0 && !isDragging && System.currentTimeMillis() - downTime >= longPressDelay) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                        vibrator!!.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                    isDragging = true
                    dragListener?.onDragStart()
                }
                if (isDragging) {
                    val deltaX = e.x - downX
                    val deltaY = e.y - downY
                    // A move along either axis moves the view and consumes the gesture.
                    if (deltaX != 0f || deltaY != 0f) {
                        //判断  滑动后的宽度
                        val newLeft: Float = translationX + left + deltaX
                        val newRight: Float = translationX + right + deltaX
                        // Each axis is bounded on its own. With left at 10 and no translation, a
                        // deltaX of -15 gives newLeft -5, so the horizontal step is dropped while
                        // the vertical one may still apply.
                        if (!(newLeft <= 0 || newRight >= screenWidth)) {
                            translationX += deltaX

                        }

                        //判断  滑动后的高度
                        val newTop: Float = translationY + top + deltaY
                        val newBottom: Float = translationY + bottom + deltaY
                        if (!(newTop <= 0 || newBottom >= screenHeight)) {
                            translationY += deltaY

                        }
                        // Stays true until the next down event, so later moves and the release are
                        // swallowed too and never reach the children.
                        consumed = true

                    }
                }
                return if (!consumed) super.dispatchTouchEvent(e) else true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // Called on every release or cancel, even when no drag began.
                dragListener?.onDragEnd(translationX)
            }
        }
        return if (!consumed) super.dispatchTouchEvent(e) else true
    }

    fun setDelay(delay: Long) {
        longPressDelay = delay
    }

    fun setOnDragListener(listener: DragListener) {
        dragListener = listener
    }

}
