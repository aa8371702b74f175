/*
 * Holds the loaded rows and paging counters for a list screen and runs each page request. fetch,
 * refresh, loadMore and the fragment's PRE path set requestedPage, pageIndex and itemCount, then
 * call load with a LoadType. load emits a LOADING PageState, runs the subclass's load() through
 * launchOnIo, and ends in onLoadSuccess or an ERROR state. onLoadSuccess edits items per load
 * type, publishes them and emits a final PageState tagged with that type. The loading and empty
 * flags, read under the instance lock, gate further paging.
 */
package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import logging.AppLogger

abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application), ListLoader<T> {

    /**
     * The master list is mutated in place and published as the same instance each time.
     */
    val items = ArrayList<T>()
    /**
     * requestedPage and itemCount travel in the LOADING state. pageIndex counts pages loaded so
     * far, falling below zero when earlier pages are prepended.
     */
    var requestedPage = 0
    var pageIndex = 0
    var itemCount = 0
    /**
     * loading is true from onStart to onFinally. empty is set when a FETCH, MORE or PRE returns
     * nothing and is cleared by any non-empty result or refresh.
     */
    var loading = false
    var empty = false

    val itemsLiveData = MutableLiveData<List<T>>()
    val loadingLiveData = MutableLiveData(false)

    fun addItems(items: List<T>) {
        this.items.addAll(items)
    }

    final override fun onPreload() {
        fetch()
    }

    /**
     * Returns false while a load is running or after an empty page.
     */
    fun canLoadMore(): Boolean {
        var canLoadMore = true
        synchronized(this) {
            if (empty || loading) {
                canLoadMore = false
            }
        }
        return canLoadMore
    }

    /**
     * Starts over from page 0 with no items counted.
     */
    fun fetch() {
        itemCount = 0
        requestedPage = 0
        pageIndex = 0
        load(LoadType.FETCH)
    }

    fun load(loadType: LoadType) {
        if (loadType === LoadType.PRE) {
            // After a single loaded page, an earlier page is requested as -1. For example,
            // pageIndex 1 becomes -1, and a non-empty result lowers it to -2.
            if (pageIndex == 1) {
                requestedPage = -1
                pageIndex = -1
            }
        }
        launchOnIo({
            load()
        }).onStart {
            // Only REFRESH drives the swipe spinner LiveData.
            if (loadType === LoadType.REFRESH) {
                loadingLiveData.value = true
            }

            synchronized(this@BaseListViewModel) {
                loading = true
            }

            // Every load type emits LOADING tagged with its load type; the views route it by type.
            val pageState = PageState(PageStateType.LOADING)
            pageState.loadType = loadType

            pageState.page = requestedPage
            pageState.itemCount = itemCount
            this@BaseListViewModel.pageState.value = pageState
        }.onSuccess {
            onLoadSuccess(it, loadType)
        }.onError { t ->
            val pageState = PageState(PageStateType.ERROR, t)
            pageState.loadType = loadType
            // The error message and code come from the throwable's formatted form.
            t.formatThrowable().let {
                pageState.errorMsg = it.errorMsg
                pageState.code = it.code
            }
            this@BaseListViewModel.pageState.value = pageState
        }.onFinally {
            // Checked first so observers see false only when the spinner was on.
            if (loadingLiveData.value == true) {
                loadingLiveData.value = false
            }
            synchronized(this@BaseListViewModel) {
                loading = false
            }
        }
    }

    /**
     * Subclasses may override this; the base version decides how each result changes items, empty
     * and pageIndex.
     */
    open fun onLoadSuccess(
        result: List<T>?, loadType: LoadType,
    ) {
        // A null result counts as an empty page.
        AppLogger.log("onLoadSuccess:@%s loadType %s datasize %s", hashCode(), loadType, result?.size)
        val isEmpty = result.isNullOrEmpty()

        when (loadType) {
            LoadType.FETCH -> {
                if (isEmpty) {
                    items.clear()
                    publishItems()
                    empty = true
                    pageState.value = PageState(PageStateType.EMPTY).let {
                        it.loadType = loadType
                        it
                    }
                } else {
                    empty = false
                    items.clear()
                    addItems(result)
                    publishItems()
                    pageIndex++
                    pageState.value = PageState(PageStateType.NORMAL).let {
                        it.loadType = loadType
                        it
                    }
                }
            }

            LoadType.REFRESH -> {
                if (isEmpty) {
                    items.clear()
                    publishItems()
                    // Unlike FETCH, an empty refresh leaves paging allowed.
                    empty = false
                    pageState.value = PageState(PageStateType.EMPTY).let {
                        it.loadType = loadType
                        it
                    }
                } else {
                    items.clear()
                    addItems(result)
                    empty = false
                    publishItems()
                    // A non-empty refresh resets paging to one page loaded.
                    pageIndex = 1
                    pageState.value = PageState(PageStateType.NORMAL).let {
                        it.loadType = loadType
                        it
                    }
                }
            }

            LoadType.MORE -> {
                // An empty appended page keeps the current items and stops further paging.
                if (isEmpty) {
                    empty = true
                    pageState.value = PageState(PageStateType.EMPTY).let {
                        it.loadType = loadType
                        it
                    }
                } else {
                    empty = false
                    addItems(result)
                    pageIndex++
                    publishItems()
                    pageState.value = PageState(PageStateType.NORMAL).let {
                        it.loadType = loadType
                        it
                    }
                }
            }

            LoadType.PRE -> {
                if (isEmpty) {
                    empty = true
                    pageState.value = PageState(PageStateType.EMPTY).let {
                        it.loadType = loadType
                        it
                    }
                } else {
                    empty = false
                    // Earlier pages go in at the head, and the NORMAL state is emitted before the
                    // list is published.
                    items.addAll(0, result)
                    --pageIndex
                    pageState.value = PageState(PageStateType.NORMAL).let {
                        it.loadType = loadType
                        it
                    }
                    publishItems()
                }
            }

            else -> {}
        }
    }

    /**
     * The same ArrayList instance is posted each time; the fragment copies it before submitting.
     */
    fun publishItems() {
        itemsLiveData.value = items
    }

    /**
     * pageIndex is left as is here and becomes 1 only on a non-empty result.
     */
    fun refresh() {
        itemCount = 0
        requestedPage = 0
        load(LoadType.REFRESH)
    }

    fun loadMore() {
        // Requests the next page after those loaded. For example, after a first page of 20 items,
        // page 1 is requested with itemCount 20, and success raises pageIndex to 2.
        requestedPage = pageIndex
        itemCount = items.size
        load(LoadType.MORE)
    }
}
