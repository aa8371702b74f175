package com.welsalia.base.arch.list

import loadmore.LoadMoreListener

/**
 * Load-more callback that asks the activity's list view model for the next page.
 */
class ActivityRefreshCallback(
    private val activity: BaseListActivity<*, *, *>,
) : LoadMoreListener {
    /**
     * Casts on every call; a view model that is not a BaseListViewModel throws.
     */
    override fun onLoadMore() {
        @Suppress("UNCHECKED_CAST")
        (activity.getViewModel() as BaseListViewModel<Any>).loadMore()
    }
}
