package com.welsalia.common.util

/**
 * Told when a DraggableFrameLayout drag starts and ends (with its horizontal offset).
 */
interface DragListener {

    fun onDragStart()

    fun onDragEnd(translationX: Float)
}
