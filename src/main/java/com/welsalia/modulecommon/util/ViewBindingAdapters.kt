/*
 * Data-binding adapters: one formats a Date into a TextView, the other sets up a RecyclerView
 * adapter once and then submits each new list.
 */
package com.welsalia.modulecommon.util

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ViewBindingAdapters {
    /**
     * 设置格式化日期
     */
    @BindingAdapter(value = ["android:text", "pattern"], requireAll = false)
    @JvmStatic
    fun setFormattedDate(view: TextView, date: Date?, pattern: String?) {
        // A null date leaves the existing text as it is.
        if (date != null) {
            // A date needs a pattern, which is asserted non-null; formatting uses the China
            // locale.
            view.text = SimpleDateFormat(pattern!!, Locale.CHINA).format(date)
        }
    }


    @BindingAdapter(
        value = ["android:listitem", "android:data", "android:extendBindingData", "android:onItemClick", "android:BrPosition"],
        requireAll = false
    )
    @JvmStatic
    fun setItems(
        view: RecyclerView,
        @LayoutRes layoutId: Int,
        items: List<Any>?,
        extendBindingData: Map<Int, Any?>?,
        listener: ItemClickListener<Any>?,
        position: Int?
    ) {
        // An adapter already set must be a CommonAdapter, or the cast throws.
        var adapter = view.adapter as CommonAdapter<Any>?
        if (adapter == null) {
            // Built only on the first binding, so later changes to layout, listener, position or
            // extra data are ignored. Position defaults to 0.
            adapter = BindingCommonAdapter<Any>(
                layoutId,
                listener = listener,
                diffCallback = BindingItemCallback(),
                position ?: 0,
                extendBindingData
            )
            view.adapter = adapter
        }
        adapter.submitList(items)
    }
}
