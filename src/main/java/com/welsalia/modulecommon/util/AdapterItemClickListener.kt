/*
 * Sends a row click to an ItemClickListener, with the item at the holder's current adapter
 * position.
 */
package com.welsalia.modulecommon.util

import android.view.View
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import listener.ItemClickListener

class AdapterItemClickListener<T>(
    private val holder: BaseViewHolder<*>,
    private val adapter: BindingCommonAdapter<T>,
    private val listener: ItemClickListener<T>
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        // adapterPosition is -1 when the holder is unbound, so such clicks and stale positions are
        // dropped before getItem.
        if (position < 0 || position >= adapter.itemCount) {
            return
        }

        val item = adapter.getItem(position)
        listener.onItemClick(v, v, item, position)
    }
}
