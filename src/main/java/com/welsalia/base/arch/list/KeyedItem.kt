package com.welsalia.base.arch.list

/**
 * List item with a stable identity key.
 */
interface KeyedItem {
    /**
     * Should stay the same for one item across list updates.
     */
    val key: Any
}
