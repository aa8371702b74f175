/*
 * Base list activity that wires a RecyclerView and an optional SwipeRefreshLayout, found by fixed
 * ids, to a BaseListViewModel. The view model's itemsLiveData feeds the adapter, a swipe calls
 * refresh, and stopping at the last item calls loadMore. Returning page states are routed by load
 * type. A first fetch uses the full-page state view, a refresh drives the spinner, paging drives
 * the adapter's footer state, and PRE loads rebind the header item at DEFAULT_INDEX.
 */
package com.welsalia.base.arch.list

import listener.OnItemChildClickListener
import listener.StatusInfo
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType

/**
 *
 * 通用的ListActivity，其上拉加载会触发[BaseListViewModel.loadMore]来实现。<br></br>
 *
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMActivity<VB, VM>(),
    OnItemChildClickListener<T>, StatusInfo<T> {
    /**
     * Null when the layout has no refreshLayoutView, so every use goes through ?. and the list
     * then simply has no pull-to-refresh.
     */
    @JvmField
    var refreshLayout: SwipeRefreshLayout? = null

    lateinit var recyclerView: RecyclerView

    /**
     * Built once on first use and installed as the adapter's loadMoreListener in onInit.
     */
    val refreshCallback by lazy { ActivityRefreshCallback(this) }
    private val diffCallBack: ItemCallbackWithData<T> =
        object : ItemCallbackWithData<T>() {
            public override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
                super.onCurrentListChanged(previousList, currentList)
            }

            // KeyedItem pairs match by key, and any other pair falls back to equals.
            override fun areItemsTheSame(a: T & Any, b: T & Any): Boolean {
                return if (a is KeyedItem && b is KeyedItem) {
                    a.key == b.key
                } else a == b
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(a: T & Any, b: T & Any): Boolean {
                // Contents count as unchanged only for KeyedItem pairs with equal keys, and every
                // other pair is reported as changed.
                return if (a is KeyedItem && b is KeyedItem) {
                    a.key == b.key
                } else false
            }
        }

    /**
     * Called many times here, so it must return the same instance each time, or list and footer
     * updates reach an adapter other than the attached one.
     */
    abstract fun getAdapter(): CommonAdapter<T>

    public override fun onItemChildClick(itemView: View, view: View) {}

    /**
     * The layout must contain R.id.recyclerView, because a missing view leaves null in a non-null
     * property and throws.
     */
    public override fun onInit(savedInstanceState: Bundle?) {
        recyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = getAdapter()
        getAdapter().loadMoreListener = refreshCallback
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val loadMoreType: LoadMoreType = LoadMoreType.MORE
                // Loads the next page only once scrolling has stopped and the view model reports
                // that more pages exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    getViewModel().canLoadMore()
                ) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        when (loadMoreType) {
                            LoadMoreType.MORE -> {
                                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                                // With 20 items the threshold is 19 + 0 = 19, so loading starts
                                // only when the final item is visible.
                                if (lastVisibleItemPosition >= (recyclerView.adapter?.itemCount!! - 1) + DEFAULT_INDEX
                                ) {
                                    getViewModel().loadMore()
                                }
                            }

                            LoadMoreType.PRE -> {
                                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                    // Records the current page and item count before requesting
                                    // the PRE load.
                                    getViewModel().requestedPage = getViewModel().pageIndex
                                    getViewModel().itemCount = getViewModel().items.size
                                    getViewModel().load(LoadType.PRE)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        refreshLayout?.setOnRefreshListener(getViewModel()::refresh)
        // Submits a fresh copy on each emission, so later changes to the view model's list do not
        // alter the list the adapter holds.
        getViewModel().itemsLiveData.observe(this) { getAdapter().submitList(it?.toList()) }
    }

    /**
     * Null states are ignored. FETCH goes to the base full-page handling, while REFRESH, MORE and
     * PRE update only the spinner, the footer or the header.
     */
    public override fun onPageStateChanged(pageState: PageState?) {
        if (pageState == null) return
        when (pageState.pageStateType) {
            PageStateType.LOADING -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> super.onPageStateChanged(pageState)
                    LoadType.REFRESH -> refreshLayout?.isRefreshing = true

                    LoadType.MORE -> getAdapter().setLoadMoreState(LoadMoreState.STATE_LOADING)
                    LoadType.PRE -> notifyHeaderChanged(pageState)
                    else -> {}
                }
            }

            PageStateType.ERROR -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> super.onPageStateChanged(pageState)
                    LoadType.REFRESH -> refreshLayout?.isRefreshing = false

                    LoadType.MORE -> getAdapter().setLoadMoreState(LoadMoreState.STATE_ERROR)
                    LoadType.PRE -> notifyHeaderChanged(pageState)
                    else -> {}
                }
            }

            PageStateType.EMPTY -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> super.onPageStateChanged(pageState)
                    // An empty refresh shows the base empty state and also stops the spinner.
                    LoadType.REFRESH -> {
                        super.onPageStateChanged(pageState)
                        refreshLayout?.isRefreshing = false
                    }

                    LoadType.MORE -> getAdapter().setLoadMoreState(LoadMoreState.STATE_END)
                    LoadType.PRE -> notifyHeaderChanged(pageState)
                    else -> {}
                }
            }

            PageStateType.NORMAL -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> super.onPageStateChanged(pageState)
                    // A successful refresh resets the footer to NONE, clearing any earlier END or
                    // ERROR footer.
                    LoadType.REFRESH -> {
                        super.onPageStateChanged(pageState)
                        refreshLayout?.isRefreshing = false
                        getAdapter().setLoadMoreState(LoadMoreState.STATE_NONE)
                    }

                    // A successful page load also goes to the base handling, then marks the footer
                    // FINISHED.
                    LoadType.MORE -> {
                        super.onPageStateChanged(pageState)
                        getAdapter().setLoadMoreState(LoadMoreState.STATE_FINISHED)
                    }

                    LoadType.PRE -> notifyHeaderChanged(pageState)
                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Skips the load-type routing and shows the state directly on mStateView.
     */
    fun showPageState(pageState: PageState) {
        mStateView.show(pageState)
    }

    /**
     * 刷新位于[DEFAULT_INDEX]的头部条目。
     */
    fun notifyHeaderChanged(pageState: PageState) {
        // LOADING leaves the header as it is; only the final states rebind it.
        when (pageState.pageStateType) {
            PageStateType.ERROR -> getAdapter().notifyItemChanged(DEFAULT_INDEX)
            PageStateType.EMPTY -> getAdapter().notifyItemChanged(DEFAULT_INDEX)
            PageStateType.NORMAL -> getAdapter().notifyItemChanged(DEFAULT_INDEX)
            else -> {}
        }
    }

    /**
     * DEFAULT_INDEX serves both as the header position and as the offset in the load-more
     * threshold.
     */
    companion object {
        /**
         * 头部条目的位置
         */
        const val DEFAULT_INDEX = 0
    }
}
