/*
 * Base RecyclerView ListAdapter that inflates each row with data binding and fills its variables
 * by id: the item, click and long-click wrappers, the position and any extra values. The item,
 * click, long-click and position variables are skipped while their id is 0. While the load-more
 * state is anything but STATE_NONE, a footer row of view type 999 follows the list.
 * setLoadMoreState, getItemCount and getItemViewType share that state, which keeps the row count,
 * the footer position and RecyclerView notifications in step. Subclasses supply row layouts per
 * view type through getLayoutResId.
 */
package com.welsalia.base.arch.list.adapter

import listener.ItemClickListener
import listener.ItemClickVariable
import listener.ItemClickWrapper
import listener.ItemLongClickListener
import listener.ItemLongClickVariable
import listener.ItemLongClickWrapper
import listener.LoadMoreRetryListener
import event.EventHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.R
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import logging.AppLogger
import loadmore.LoadMoreListener
import com.welsalia.base.BR

/**
 * Each constructor value is an open property so subclasses can override it. onBindViewHolder reads
 * the properties, not these parameters, while ListAdapter receives the diffCallback parameter
 * itself.
 */
abstract class BaseAdapter<T, V : ViewDataBinding>(
    open val itemDataVariableId: Int,
    open val clickVariableId: Int,
    open val longClickVariableId: Int,
    // 差异回调
    open val diffCallback: ItemCallbackWithData<T>,
    open val itemClickListener: ItemClickListener<T>?,
    open val itemLongClickListener: ItemLongClickListener<T>?,
    open val eventHandler: EventHandler?,
    open val extraVariables: Map<Int, Any?>?

) : ListAdapter<T, BaseViewHolder<V>>(diffCallback) {

    // 位置变量 ID
    open val positionVariableId: Int
        get() = 0

    /**
     * Public for Java callers, but assigning it directly skips the observable update and the row
     * notifications, so state changes should go through setLoadMoreState.
     */
    @JvmField
    var loadMoreState: LoadMoreState = LoadMoreState.STATE_NONE

    /**
     * Bound into the footer layout so the footer can follow state changes; it starts as
     * STATE_NONE, the initial loadMoreState.
     */
    @JvmField
    val loadMoreStateObservable = ObservableField(loadMoreState)

    /**
     * Asked for the next page when the footer's retry is clicked.
     */
    @JvmField
    var loadMoreListener: LoadMoreListener? = null

    /**
     * 设置加载更多状态
     *
     * @param newState 新的加载更多状态
     */
    fun setLoadMoreState(newState: LoadMoreState) {
        val oldState = loadMoreState
        // 是否之前有更多状态
        val wasMoreVisible = (oldState != LoadMoreState.STATE_NONE)

        // The state is stored before notifying, so getItemCount already includes or drops the
        // footer when RecyclerView handles the notification.
        loadMoreState = newState
        // 更新更多状态可观察对象
        loadMoreStateObservable.set(newState)

        // 是否现在有更多状态
        val isMoreVisible = (loadMoreState != LoadMoreState.STATE_NONE)

        // The footer sits at currentList.size, just past the last item. With 10 items, going from
        // STATE_NONE to STATE_ERROR inserts position 10 and the count becomes 11, and going back
        // removes position 10. When both states show the footer but differ, the footer is rebound
        // with the new state as payload. Setting the same state again sends nothing.
        if (wasMoreVisible != isMoreVisible) {
            // 加载更多项的可见性发生变化时，插入或移除该项
            if (wasMoreVisible) {
                notifyItemRemoved(currentList.size)
            } else {
                notifyItemInserted(currentList.size)
            }
        } else if (isMoreVisible && oldState != newState) {
            // 更新最后一条目以反映更多状态的变化
            notifyItemChanged(itemCount - 1, loadMoreState)
        }
    }

    init {
        // This observer only logs each change notification with its arguments, after calling the
        // default handler, and changes no adapter state.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                AppLogger.i("onChanged: ")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                AppLogger.i("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                AppLogger.i("onItemRangeInserted() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                AppLogger.i("onItemRangeMoved() called with: fromPosition = [$fromPosition], toPosition = [$toPosition], itemCount = [$itemCount]")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                AppLogger.i("onItemRangeRemoved() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                AppLogger.i("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount], payload = [$payload]")
            }
        })
    }


    /**
     * 绑定数据到ViewHolder
     *
     * @param holder   ViewHolder对象
     * @param position 数据所在位置
     */
    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        // Footer detection goes through getItemViewType, so it follows the current loadMoreState
        // and itemCount.
        val itemViewType = getItemViewType(position)

        val itemBinding = holder.binding
        // The bound position is stored on the root under item_data_tag on every bind, footer
        // included.
        itemBinding.root.setTag(R.id.item_data_tag, position)
        // 999: 加载更多项类型
        if (itemViewType == 999) {
            // 加载更多布局中的状态变量 ID
            itemBinding.setVariable(BR.loadMoreState, loadMoreStateObservable)

            // 如果有更多状态,设置重试监听器
            if (loadMoreState == LoadMoreState.STATE_ERROR) {
                // The retry click is attached only in the error state, and taken off in the others.
                itemBinding.root.setOnClickListener(LoadMoreRetryListener(this, 0))
            } else {
                // Cleared outside the error state because the same footer view is rebound on each
                // state change and would otherwise keep an earlier retry listener.
                itemBinding.root.setOnClickListener(null)
            }
        } else {
            // Here position is below currentList.size, since the footer, when shown, takes the
            // last position.
            val itemData = currentList[position]
            if (itemDataVariableId != 0) {
                itemBinding.setVariable(itemDataVariableId, itemData)
            }
            // Click wrappers get the adapter, the holder and the item. The click variable reaches
            // the layout only when there is a listener and the id is positive.
            if (null != itemClickListener) {
                itemBinding.root.setOnClickListener(ItemClickWrapper(this, holder, itemData))
                if (clickVariableId > 0) {
                    itemBinding.setVariable(
                        clickVariableId,
                        ItemClickVariable(this, holder, itemData)
                    )
                }
            }

            if (null != itemLongClickListener) {
                itemBinding.root.setOnLongClickListener(ItemLongClickWrapper(this, holder, itemData))
                if (longClickVariableId > 0) {
                    itemBinding.setVariable(
                        longClickVariableId,
                        ItemLongClickVariable(this, holder, itemData)
                    )
                }
            }
            // Apply default variables
            if (positionVariableId > 0) {
                itemBinding.setVariable(positionVariableId, position)
            }


            // Apply extra variables
            extraVariables?.let {
                // Extras are set last on every item row, so an extra that shares an id with an
                // earlier variable replaces its value.
                for ((variableId, variableValue) in it) {
                    itemBinding.setVariable(variableId, variableValue)
                }
            }
        }

        // set lifecycleOwner
        itemBinding.lifecycleOwner = itemBinding.root.findViewTreeLifecycleOwner()
    }

    /**
     * 获取布局资源 ID
     *
     * @param viewType ViewHolder类型
     * @return 布局资源 ID
     */
    abstract fun getLayoutResId(viewType: Int): Int


    /**
     * 创建ViewHolder
     *
     * @param parent   父布局容器
     * @param viewType ViewHolder类型
     * @return 适配的ViewHolder对象
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<V> {

        // Type 999 always gets the library's footer layout, so subclass layouts must use other
        // view type values. attachToParent is false because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<V>(
            LayoutInflater.from(parent.context),
            if (viewType == 999) R.layout.base_load_more_layout // 加载更多布局
            else getLayoutResId(viewType),
            parent,
            false
        )
        // The parent's lifecycle owner is attached to the row root before the row joins the
        // hierarchy. onBindViewHolder then finds it on the root and hands it to the binding for
        // LiveData updates.
        ViewTreeLifecycleOwner.set(binding.root, parent.findViewTreeLifecycleOwner())
        return BaseViewHolder(binding)
    }

    /**
     * 获取项数
     *
     * @return 项数
     */
    final override fun getItemCount(): Int {
        // With 10 items and STATE_ERROR this gives 11; with STATE_NONE it gives 10. The method is
        // final, so subclasses cannot drop the footer slot.
        val count = super.getItemCount()
        val additionalLoadMore = if (loadMoreState != LoadMoreState.STATE_NONE) 1 else 0

        return count + additionalLoadMore
    }

    final override fun getItemId(position: Int): Long {
        // Ids follow positions, not items, so an item that moves in the list gets a new id.
        return position.toLong()
    }

    /**
     * 获取项类型
     *
     * @param position 数据所在位置
     * @return 项类型
     */
    override fun getItemViewType(position: Int): Int {
        // Other view types come from super, which on RecyclerView.Adapter is 0 unless a subclass
        // overrides it. The last position becomes 999 only while the footer shows.
        val isMoreVisible = (loadMoreState != LoadMoreState.STATE_NONE)

        // 如果有更多项并且当前位置是最后一项，则返回加载更多类型
        if (isMoreVisible && position == itemCount - 1) {
            return 999
        }

        // 否则调用父类方法
        return super.getItemViewType(position)
    }

    /**
     * 在当前列表发生变化时调用
     *
     * @param previousList 之前的列表数据
     * @param currentList  当前的列表数据
     */
    final override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        // Final, so both lists always reach the diff callback after ListAdapter's own handling.
        super.onCurrentListChanged(previousList, currentList)

        // 调用差异回调方法
        diffCallback.onCurrentListChanged(previousList, currentList)
        AppLogger.i("onCurrentListChanged called")
    }

}
