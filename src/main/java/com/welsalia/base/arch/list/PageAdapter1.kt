package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter
import event.EventHandler

/**
 * One layout for every position; the fragment serves as both item bind callback and lifecycle
 * owner.
 */
class PageAdapter1(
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

    override fun getLayoutResId(position: Int): Int = layoutResId
}
