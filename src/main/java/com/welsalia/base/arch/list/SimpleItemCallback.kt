/*
 * Compares list items for diffing: KeyedItem pairs match by key both as items and as contents.
 * Other items match as items by equality but never as contents, so they are always reported as
 * changed.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint

class SimpleItemCallback : ItemCallbackWithData<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(item: Any, otherItem: Any): Boolean {
        if (item is KeyedItem && otherItem is KeyedItem) {
            return item.key == otherItem.key
        }
        return false
    }

    override fun areItemsTheSame(item: Any, otherItem: Any): Boolean {
        return if (item is KeyedItem && otherItem is KeyedItem) {
            item.key == otherItem.key
        } else item == otherItem
    }
}
