/*
 * Load-more listener that forwards each load-more event to the fragment's list view model's
 * loadMore.
 */
package com.welsalia.base.arch.list

import loadmore.LoadMoreListener

class FragmentRefreshCallback(
    private val fragment: BaseListFragment<*, *, *>,
) : LoadMoreListener {
    @Suppress("UNCHECKED_CAST")
    override fun onLoadMore() {
        (fragment.getViewModel() as BaseListViewModel<Any>).loadMore()
    }
}
