/*
 * Listeners set on a row's views. Each reads the adapter's listener when the event happens, so a
 * listener set after binding still receives it. The Variable classes delegate to the wrappers so
 * they can serve as data-binding values.
 */
package listener

import android.view.View
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder

/**
 * 条目点击转给适配器的 itemClickListener
 */
class ItemClickWrapper<T>(
    private val adapter: BaseAdapter<T, *>,
    private val holder: BaseViewHolder<*>,
    private val item: T
) : View.OnClickListener {
    override fun onClick(view: View) {
        // bindingAdapterPosition is read at click time, so it reflects moves since binding. It can
        // be NO_POSITION (-1) while the row is being removed, whereas item stays the one that was
        // bound.
        adapter.itemClickListener?.onItemClick(holder.itemView, view, item, holder.bindingAdapterPosition)
    }
}

/**
 * 条目长按转给适配器的 itemLongClickListener
 */
class ItemLongClickWrapper<T>(
    private val adapter: BaseAdapter<T, *>,
    private val holder: BaseViewHolder<*>,
    private val item: T
) : View.OnLongClickListener {
    /**
     * With no long-click listener set, this returns false and the long press is not consumed.
     */
    override fun onLongClick(view: View): Boolean =
        adapter.itemLongClickListener?.onItemLongClick(holder.itemView, view, item, holder.bindingAdapterPosition) ?: false
}

/**
 * 布局中点击变量的值，同 ItemClickWrapper
 */
class ItemClickVariable<T>(adapter: BaseAdapter<T, *>, holder: BaseViewHolder<*>, item: T) :
    View.OnClickListener by ItemClickWrapper(adapter, holder, item)

/**
 * 布局中长按变量的值，同 ItemLongClickWrapper
 */
class ItemLongClickVariable<T>(adapter: BaseAdapter<T, *>, holder: BaseViewHolder<*>, item: T) :
    View.OnLongClickListener by ItemLongClickWrapper(adapter, holder, item)

/**
 * 加载更多失败后点击底部条目重试
 */
class LoadMoreRetryListener(private val adapter: BaseAdapter<*, *>, private val type: Int) : View.OnClickListener {
    /**
     * A click asks the adapter's loadMoreListener for the next page again; it does nothing when
     * that listener is not set.
     */
    override fun onClick(view: View) {
        adapter.loadMoreListener?.onLoadMore()
    }
}
