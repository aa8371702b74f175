package com.welsalia.base.arch.list

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import logging.AppLogger

/**
 * Logs the failure and publishes an error page state for the given load type.
 */
fun loadFail(
    model: BaseViewModel,
    e: Throwable,
    loadType: LoadType,
) {
    AppLogger.e(e, "onLoadFail:@%s loadType %s fail", model.hashCode(), loadType)
    // The error is kept in the state with its load type, so observers can tell which load failed.
    val pageState = PageState(PageStateType.ERROR, e).apply {
        this.loadType = loadType
    }
    model.pageState.value = pageState
}
