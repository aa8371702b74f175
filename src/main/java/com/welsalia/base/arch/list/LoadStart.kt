/*
 * Opens a list load by setting the loading flag under a lock, logging the page and item counters,
 * then publishing a page state tagged with the load type.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * Marks the model as loading and publishes the page state for the start of a load.
 */
fun CoroutineScope.loadStart(
    model: BaseListViewModel<Any>,
    loadType: LoadType,
) {
    // The monitor is the receiver scope, as in loadEnd, which clears the same flag under it.
    synchronized(this) {
        model.loading = true
    }

    AppLogger.d(
        "onLoadStart:" + model.hashCode() + " loadType " + loadType + " mPagetIndex " + model.requestedPage + " mStartIndex " + model.itemCount
    )

    val pageState = when (loadType) {
        LoadType.FETCH -> PageState(PageStateType.LOADING)
        LoadType.MORE -> PageState(PageStateType.LOADING)
        // Only REFRESH starts in NORMAL; every other load type starts in LOADING.
        LoadType.REFRESH -> PageState(PageStateType.NORMAL)
        LoadType.PRE -> PageState(PageStateType.LOADING)
    }.apply {
        this.loadType = loadType
    }
    model.pageState.value = pageState
}
