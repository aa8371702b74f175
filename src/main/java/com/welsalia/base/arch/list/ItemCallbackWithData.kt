/*
 * Subclasses override the empty default hook only when they need both lists.
 */
package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * 差异回调，另外在适配器的列表变化后收到新旧列表
 */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
    }
}
