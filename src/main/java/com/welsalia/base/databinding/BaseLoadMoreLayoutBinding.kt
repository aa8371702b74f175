/*
 * Base of the load-more footer's data binding: BaseLoadMoreLayoutBindingImpl, which
 * DataBinderMapperImpl creates for the tag layout/base_load_more_layout_0, supplies
 * setLoadMoreState. The four footer views are exposed as fields. The state is held as an
 * ObservableField, so a holder can change the shown state by setting the field's value instead of
 * passing a new field.
 */
package com.welsalia.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.welsalia.base.R
import com.welsalia.base.arch.list.loadmore.LoadMoreState

/**
 * Binding of base_load_more_layout: the load-more footer with its loadMoreState variable.
 */
abstract class BaseLoadMoreLayoutBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val loadMoreContent: LinearLayout,
    @JvmField val loadMoreRoot: FrameLayout,
    @JvmField val pbLoadMore: ProgressBar,
    @JvmField val tvLoadMore: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mLoadMoreState: ObservableField<LoadMoreState>? = null

    /**
     * getLoadMoreState reads mLoadMoreState, so an implementation keeps the passed field there for
     * the getter to see it.
     */
    abstract fun setLoadMoreState(LoadMoreState: ObservableField<LoadMoreState>?)

    fun getLoadMoreState(): ObservableField<LoadMoreState>? = mLoadMoreState

    companion object {
        /**
         * DataBindingUtil resolves the binding class through the registered mappers, so this works
         * only while a mapper covers base_load_more_layout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): BaseLoadMoreLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.base_load_more_layout, root, attachToRoot)

        @JvmStatic
        fun inflate(inflater: LayoutInflater): BaseLoadMoreLayoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): BaseLoadMoreLayoutBinding = DataBindingUtil.bind(view)
    }
}
