/*
 * Two items count as the same row only when equals holds, so any changed field makes them
 * different items rather than one row with new contents.
 */
package com.welsalia.modulecommon.util

import android.annotation.SuppressLint
import com.welsalia.base.arch.list.ItemCallbackWithData

/**
 * 以 equals 比较条目
 */
class BindingItemCallback<T : Any> : ItemCallbackWithData<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /**
     * The lint warning is suppressed on purpose; == calls equals, which compares fields for a data
     * class and identity for a class without an override.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
