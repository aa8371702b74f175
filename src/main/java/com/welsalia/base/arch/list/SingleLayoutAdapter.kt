/*
 * Hands the item, position and extra variable ids, the diff callback and the event handler to
 * CommonAdapter, adding only the layout choice.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter
import event.EventHandler

/**
 * One layout, layoutResId, for every position.
 */
class SingleLayoutAdapter(
    itemDataVariableId: Int,
    positionVariableId: Int,
    extraVariables: Map<Int, Any>,
    fragment: BaseListFragment<*, *, *>,
    val layoutResId: Int,
    diffCallback: ItemCallbackWithData<Any>,
    eventHandler: EventHandler,
) : CommonAdapter<Any>(
    diffCallback = diffCallback,
    commonEventHandler = eventHandler,
    commonItemDataVariableId = itemDataVariableId,
    commonPositionVariableId = positionVariableId,
    commonExtraVariables = extraVariables
) {

    /**
     * The position is not consulted: row 0 and row 50 inflate the same layout.
     */
    override fun getLayoutResId(position: Int): Int = layoutResId
}
