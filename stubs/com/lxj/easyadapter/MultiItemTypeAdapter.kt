// Replacement for EasyAdapter's MultiItemTypeAdapter: a RecyclerView adapter over a list whose
// items each take the first delegate that accepts them (its layout and its bind).
package com.lxj.easyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiItemTypeAdapter<T>(var data: List<T>) : RecyclerView.Adapter<ViewHolder>() {

    /** One kind of item: which items it takes, its layout, and how an item is bound. */
    interface ItemDelegate<T> {
        val layoutId: Int
        fun isThisType(item: T, position: Int): Boolean
        fun bind(holder: ViewHolder, item: T, position: Int)
    }

    private val delegates = ArrayList<ItemDelegate<T>>()

    fun addItemDelegate(delegate: ItemDelegate<T>): MultiItemTypeAdapter<T> {
        delegates.add(delegate)
        return this
    }

    override fun getItemViewType(position: Int): Int =
        delegates.indexOfFirst { it.isThisType(data[position], position) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(delegates[viewType].layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        delegates[holder.itemViewType].bind(holder, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
