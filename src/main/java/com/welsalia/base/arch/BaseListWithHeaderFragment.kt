/*
 * Builds list pages whose layout is fixed to FragmentBaseListWithHeaderBinding: once
 * BaseListFragment's setup has run, an optional header view is placed in toolbarLayout and an
 * AppBarOffsetListener receives the app bar's offset changes.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.databinding.FragmentBaseListWithHeaderBinding

/**
 * 带有Header的列表页
 */
abstract class BaseListWithHeaderFragment<VM : BaseListViewModel<T>, T : Any> :
    BaseListFragment<FragmentBaseListWithHeaderBinding, VM, T>() {

    /**
     * Read once in onViewReady; null means no header is added.
     */
    abstract val headerView: View?

    final override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The base list setup runs before the header is inserted.
        super.onViewReady(view, savedInstanceState)
        headerView?.let {
            mViewBinding.toolbarLayout.addView(it)
        }
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }
}
