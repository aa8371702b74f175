/*
 * Abstract adapter over items of any type with every binding option turned off. The variable ids
 * return 0, the listeners, event handler and extras return null, and the diff callback is the
 * ListHelper one passed up. Each override is final with a constant getter, so subclasses cannot
 * turn these options back on.
 */
package com.welsalia.base.arch.list.adapter

import listener.ItemClickListener
import listener.ItemLongClickListener
import event.EventHandler
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.ListHelper

abstract class MultipleTypeAdapter protected constructor() :
    CommonAdapter<Any>(0, 0, 0, 0, ListHelper.getSimpleItemCallback()) {

    final override fun getLayoutResId(viewType: Int): Int {
        throw NullPointerException()
    }

    /**
     * Getters without backing fields return the same value whenever they are read, even while
     * BaseAdapter is still being constructed.
     */
    final override val extraVariables: Map<Int, Any?>?
        get() = null

    final override val clickVariableId: Int
        get() = 0

    final override val longClickVariableId: Int
        get() = 0

    /**
     * 位置变量 Id
     */
    final override val positionVariableId: Int
        get() = 0

    final override val itemClickListener: ItemClickListener<Any>?
        get() = null
    final override val itemLongClickListener: ItemLongClickListener<Any>?
        get() = null

    final override val itemDataVariableId: Int
        get() = 0

    final override val eventHandler: EventHandler?
        get() = null

    final override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        if (0 == itemViewType) {
            // 取数据项的类型
            getItem(position)::class
            throw NullPointerException()
        }
        return itemViewType
    }

    /**
     * 差异回调
     */
    final override val diffCallback: ItemCallbackWithData<Any>
        get() = super.diffCallback


}
