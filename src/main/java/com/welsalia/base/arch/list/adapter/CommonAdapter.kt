/*
 * Adapter base that takes every BaseAdapter option as a constructor argument with a default. Ids
 * default to 0, and the listeners, event handler and extras default to null. The diff callback
 * defaults to ListHelper's simple callback. Each value is also kept as an overriding property, and
 * BaseAdapter's binding code reads those properties; subclasses still supply the layouts.
 */
package com.welsalia.base.arch.list.adapter

import listener.ItemClickListener
import listener.ItemLongClickListener
import event.EventHandler
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.ListHelper

abstract class CommonAdapter<T>(
    commonItemDataVariableId: Int = 0,
    commonClickVariableId: Int = 0,
    commonLongClickVariableId: Int = 0,
    commonPositionVariableId: Int = 0,
    diffCallback: ItemCallbackWithData<T> = ListHelper.getSimpleItemCallback(),
    commonItemClickListener: ItemClickListener<T>? = null,
    commonItemLongClickListener: ItemLongClickListener<T>? = null,
    commonEventHandler: EventHandler? = null,
    commonExtraVariables: Map<Int, Any?>? = null
) : BaseAdapter<T, ViewDataBinding>(
    commonItemDataVariableId,
    commonClickVariableId,
    commonLongClickVariableId,
    diffCallback,
    commonItemClickListener,
    commonItemLongClickListener,
    commonEventHandler,
    commonExtraVariables
) {

    /**
     * 差异回调
     */
    override val diffCallback: ItemCallbackWithData<T> = diffCallback

    /**
     * These overrides have their own backing fields, which are filled only after BaseAdapter's
     * constructor finishes. Reading them from a superclass initializer would give 0 or null.
     */
    override val extraVariables: Map<Int, Any?>? = commonExtraVariables

    override val clickVariableId: Int = commonClickVariableId

    override val longClickVariableId: Int = commonLongClickVariableId

    /**
     * 位置变量 Id
     */
    override val positionVariableId: Int = commonPositionVariableId

    override val itemClickListener: ItemClickListener<T>? = commonItemClickListener
    override val itemLongClickListener: ItemLongClickListener<T>? = commonItemLongClickListener

    override val itemDataVariableId: Int = commonItemDataVariableId

    override val eventHandler: EventHandler? = commonEventHandler

}
