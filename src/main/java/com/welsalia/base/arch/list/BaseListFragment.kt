/*
 * Drives a paged RecyclerView screen from a BaseListViewModel. onViewReady looks up the list and
 * the optional swipe layout by id, then installs the layout manager, the adapter and a scroll
 * listener. Once scrolling stops at an edge, that listener asks the ViewModel for the next or an
 * earlier page. The fragment also observes the ViewModel's item and spinner LiveData. PageState
 * values are routed by load type: first fetches to the base page-state view, refreshes to the
 * swipe spinner, appended pages to the adapter's footer state and earlier pages to the adapter's
 * first row.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import callback.ItemBindCallback
import listener.StatusInfo

/**
 * Subclasses supply listAdapter and may override the layout manager, grid spans and load
 * direction; everything else is set up here.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> : BaseVMFragment<VB, VM>(), ItemBindCallback<T>,
    StatusInfo<T> {

    /**
     * Null when the layout has no view with id refreshLayoutView, so every use goes through a safe
     * call.
     */
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in onViewReady; reading it before then throws.
     */
    lateinit var mRecyclerView: RecyclerView

    /**
     * Built once per fragment on first use and handed to the adapter as its load-more listener.
     */
    private val loadMoreCallback by lazy {
        FragmentRefreshCallback(this)
    }

    /**
     * Two items count as the same item when both are KeyedItem with equal keys, or otherwise when
     * they are equal. Contents count as unchanged only for KeyedItem pairs with equal keys, so
     * every other matched pair is reported as changed.
     */
    val diffCallback = object : ItemCallbackWithData<Any>() {
        override fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {
            super.onCurrentListChanged(previousList, currentList)
            getViewModel()
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(item: Any, otherItem: Any): Boolean {
            if (item is KeyedItem && otherItem is KeyedItem) {
                return item.key == otherItem.key
            }
            return false
        }

        override fun areItemsTheSame(item: Any, otherItem: Any): Boolean {
            return if (item is KeyedItem && otherItem is KeyedItem) {
                item.key == otherItem.key
            } else item == otherItem
        }
    }

    /**
     * Final and empty, so subclasses cannot hook per-item binding through this callback.
     */
    final override fun onItemViewBound(itemView: View, view: View) {
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)
        val layoutManager = createLayoutManager()
        // The span lookup is installed before the manager is attached, so the first layout pass
        // already uses it.
        if (layoutManager is GridLayoutManager) {
            configureGridSpan(layoutManager)
        }
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = listAdapter
        listAdapter.loadMoreListener = loadMoreCallback
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val type = loadMoreType
                val viewModel = getViewModel()

                // Paging waits until scrolling settles and the ViewModel is neither loading nor
                // marked empty, so one fling triggers at most one request.
                if (newState != RecyclerView.SCROLL_STATE_IDLE
                    || !viewModel.canLoadMore()
                ) {
                    return
                }

                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so grid screens page too; any
                // other manager gets no scroll paging.
                if (layoutManager is LinearLayoutManager) {
                    when (type) {
                        LoadMoreType.MORE -> {
                            val lastPosition = layoutManager.findLastVisibleItemPosition()
                            val preloadCount = 0
                            // With preloadCount 0 this fires only when the last adapter row is
                            // visible. For example, with 20 adapter rows it fires once position 19
                            // shows.
                            if (lastPosition >= recyclerView.adapter!!.itemCount - 1 + preloadCount) {
                                viewModel.loadMore()
                            }
                        }

                        LoadMoreType.PRE -> {
                            val firstPosition = layoutManager.findFirstVisibleItemPosition()
                            // Reaching the top row records the current page and item count before
                            // the PRE load. The ViewModel turns a pageIndex of 1 into -1 before
                            // requesting.
                            if (firstPosition == 0) {
                                viewModel.requestedPage = viewModel.pageIndex
                                viewModel.itemCount = viewModel.items.size
                                viewModel.load(LoadType.PRE)
                            }
                        }

                        else -> {}
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // A pull calls refresh, which resets the counters and loads with REFRESH, and that load is
        // what drives the spinner through loadingLiveData.
        refreshLayout?.apply {
            isEnabled = true
            if (isEnabled) {
                setOnRefreshListener {
                    getViewModel().refresh()
                }
            }
        }

        // Tied to the view, so a new view of this fragment does not add to the old observers.
        getViewModel().itemsLiveData.observe(viewLifecycleOwner) {
            // toList copies the ViewModel's shared mutable list, so the adapter gets a snapshot
            // that later in-place changes to items do not alter.
            listAdapter.submitList(it?.toList())
        }
        getViewModel().loadingLiveData.observe(viewLifecycleOwner) {
            // Only REFRESH loads set this to true; it is reset when any load finishes.
            refreshLayout?.isRefreshing = it
        }
    }

    /**
     * Override to return a GridLayoutManager to get configureGridSpan applied.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * A null state is ignored. FETCH always goes to the base state view. For MORE, LOADING, ERROR,
     * EMPTY and NORMAL map to footer states LOADING, ERROR, END and FINISHED, and NORMAL also
     * reaches the base view. REFRESH stops the spinner on every outcome but LOADING, and PRE
     * always goes to updateHeaderState.
     */
    final override fun showPageState(pageState: PageState?) {
        pageState?.apply {
            when (pageStateType) {
                PageStateType.LOADING -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.showPageState(pageState)
                        }

                        LoadType.REFRESH -> {
                            refreshLayout?.isRefreshing = true
                        }

                        LoadType.MORE -> {
                            listAdapter.setLoadMoreState(LoadMoreState.STATE_LOADING)
                        }

                        LoadType.PRE -> {
                            updateHeaderState(pageState)
                        }

                        else -> {}
                    }
                }

                PageStateType.ERROR -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.showPageState(pageState)
                        }

                        LoadType.REFRESH -> {
                            refreshLayout?.isRefreshing = false
                        }

                        LoadType.MORE -> {
                            listAdapter.setLoadMoreState(LoadMoreState.STATE_ERROR)
                        }

                        LoadType.PRE -> {
                            updateHeaderState(pageState)
                        }

                        else -> {}
                    }
                }

                PageStateType.EMPTY -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.showPageState(pageState)
                        }

                        LoadType.REFRESH -> {
                            // An empty refresh shows the base empty page and stops the spinner.
                            super.showPageState(pageState)
                            refreshLayout?.isRefreshing = false
                        }

                        LoadType.MORE -> {
                            listAdapter.setLoadMoreState(LoadMoreState.STATE_END)
                        }

                        LoadType.PRE -> {
                            updateHeaderState(pageState)
                        }

                        else -> {}
                    }
                }

                PageStateType.NORMAL -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.showPageState(pageState)
                        }

                        LoadType.REFRESH -> {
                            super.showPageState(pageState)
                            refreshLayout?.isRefreshing = false
                            // A successful refresh clears any footer state left by earlier
                            // appended pages.
                            listAdapter.setLoadMoreState(LoadMoreState.STATE_NONE)
                        }

                        LoadType.MORE -> {
                            super.showPageState(pageState)
                            listAdapter.setLoadMoreState(LoadMoreState.STATE_FINISHED)
                        }

                        LoadType.PRE -> {
                            updateHeaderState(pageState)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Error states go straight to the state view.
     */
    final override fun handleErrorState(pageState: PageState) {
        mStateView.show(pageState)
    }

    /**
     * MORE appends pages when the bottom is reached and PRE loads earlier pages at the top. Any
     * other value turns off scroll paging.
     */
    open val loadMoreType: LoadMoreType get() = LoadMoreType.MORE

    open fun configureGridSpan(gridLayoutManager: GridLayoutManager) {
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Data rows take one span and rows past the data take the full width. For example,
                // with spanCount 3 and 10 items, positions 0 to 9 span 1 and position 10 spans 3.
                return if (position < getViewModel().items.size) 1 else gridLayoutManager.spanCount
            }
        }
    }

    /**
     * Rebinds adapter position 0 once a PRE load ends, whether in error, empty or normal. A
     * LOADING state changes nothing here.
     */
    fun updateHeaderState(pageState: PageState) {
        when (pageState.pageStateType) {
            PageStateType.ERROR -> {
                listAdapter.notifyItemChanged(0)
            }

            PageStateType.EMPTY -> {
                listAdapter.notifyItemChanged(0)
            }

            PageStateType.NORMAL -> {
                listAdapter.notifyItemChanged(0)
            }

            else -> {}
        }
    }

    /**
     * Read in onViewReady, so it must be ready by the time the view is created.
     */
    abstract val listAdapter: CommonAdapter<T>

    companion object {
        const val UNSET_VALUE = 0
    }
}
