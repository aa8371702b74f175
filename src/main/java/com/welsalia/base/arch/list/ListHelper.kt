package com.welsalia.base.arch.list

/**
 * 列表工具
 */
object ListHelper {

    /**
     * KeyedItem 按 key 比较，其他条目按 equals 比较
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> = SimpleItemCallback() as ItemCallbackWithData<T>
}
