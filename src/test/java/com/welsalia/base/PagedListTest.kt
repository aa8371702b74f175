/*
 * Tests the paged list stack: a BaseListViewModel whose pages come from PagedViewModel, a
 * BaseListWithHeaderFragment showing them, and the adapter's load-more footer. The view model's
 * companion flags make the next load fail, return null or wait on a latch, and each flag clears
 * itself on use. A fragment is opened by name inside FragmentContainActivity, and the main looper
 * runs until the list, the footer state or the state view reaches what is expected. The tests
 * cover the first fetch, a failed first page and its retry, paging to the end, pull to refresh, an
 * empty result, observers on a detached view and a footer bound without state.
 */
package com.welsalia.base

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.BaseListWithHeaderFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.MultipleTypeAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.databinding.BaseLoadMoreLayoutBinding
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

class PagedViewModel(application: Application) : BaseListViewModel<Int>(application) {
    /**
     * Runs off the main thread. Pages 0 to 2 give 20 rows each, numbered from requestedPage * 20,
     * so page 1 gives 20 to 39. Page 3 and later are empty, which ends the list.
     */
    override suspend fun load(): List<Int>? {
        // When a latch is set, the load waits on it, so a test can observe a load in progress.
        gate?.await()
        if (nullNext) {
            nullNext = false
            return null
        }
        if (failNext) {
            failNext = false
            throw IOException("offline")
        }
        return if (requestedPage >= 3) emptyList() else List(20) { requestedPage * 20 + it }
    }

    companion object {
        @Volatile var failNext = false
        @Volatile var nullNext = false
        @Volatile var gate: CountDownLatch? = null
    }
}

class PagedFragment : BaseListWithHeaderFragment<PagedViewModel, Int>() {
    override val headerView: View? = null
    /**
     * ViewModelProvider keeps the model in the fragment's store, so each call returns the same
     * instance.
     */
    override fun getViewModel() = ViewModelProvider(this)[PagedViewModel::class.java]

    // rows reuse the footer layout; its state variable is given to every row
    override val listAdapter = object : CommonAdapter<Int>(
        commonExtraVariables = mapOf(BR.loadMoreState to ObservableField(LoadMoreState.STATE_NONE))
    ) {
        override fun getLayoutResId(viewType: Int) = R.layout.base_load_more_layout
    }
}

@RunWith(RobolectricTestRunner::class)
class PagedListTest {
    @Test
    fun fetchesOnOpenPagesOnScrollWithFooterStatesAndRefreshes() {
        PagedViewModel.failNext = true
        val (activity, fragment) = open()
        val adapter = fragment.listAdapter
        val rv = fragment.mRecyclerView

        // the first fetch fails: the state view shows the error, its retry fetches again
        waitUntil { fragment.mStateView.isShowing && !fragment.getViewModel().loading }
        val frame = fragment.binding.root.parent as ViewGroup
        // The last child of the binding's parent is the state view laid over the list, and
        // clicking it fetches again.
        frame.getChildAt(frame.childCount - 1).performClick()
        waitUntil { adapter.itemCount == 20 && !fragment.mStateView.isShowing }

        // scrolling to the end loads the next page; a failed page shows the retry footer
        PagedViewModel.failNext = true
        // Scrolling to the last row starts the next page, which fails.
        rv.smoothScrollToPosition(19)
        waitUntil { adapter.loadMoreState == LoadMoreState.STATE_ERROR }
        waitUntil { footerText(fragment) == activity.getString(R.string.list_load_error) }
        footer(fragment).root.performClick()
        // After the retry the list holds 40 rows plus the footer.
        waitUntil { adapter.loadMoreState == LoadMoreState.STATE_FINISHED && adapter.itemCount == 41 }

        rv.smoothScrollToPosition(40)
        // Page 2 has loaded: 60 rows plus the footer.
        waitUntil { adapter.itemCount == 61 && !fragment.getViewModel().loading }
        rv.smoothScrollToPosition(60)
        // Page 3 is empty, so the list ends.
        waitUntil { adapter.loadMoreState == LoadMoreState.STATE_END }
        waitUntil { footerText(fragment) == activity.getString(R.string.list_no_more) }

        // pull to refresh: the spinner stays while loading, then the first page is back
        val refreshLayout = fragment.refreshLayout!!
        PagedViewModel.gate = CountDownLatch(1)
        // SwipeRefreshLayout keeps its listener in a private field. Calling it starts a refresh
        // without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { fragment.getViewModel().loading }
        // The latch holds the load, so the spinner must still show.
        assertTrue(refreshLayout.isRefreshing)
        PagedViewModel.gate!!.countDown()
        PagedViewModel.gate = null
        // Refresh keeps only the first page of 20 rows, with no footer, and resets the footer
        // state.
        waitUntil { !refreshLayout.isRefreshing && adapter.itemCount == 20 }
        assertEquals(LoadMoreState.STATE_NONE, adapter.loadMoreState)
    }

    @Test
    fun aNullPageShowsAsEmptyAndANewViewLeavesNoObserversOnTheOldOne() {
        PagedViewModel.nullNext = true
        val (activity, fragment) = open()
        val model = fragment.getViewModel()
        // A null page counts as empty.
        waitUntil { model.empty && !model.loading }

        // The fragment lives on without its view: the model keeps no observer of that view.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertFalse(model.itemsLiveData.hasObservers() || model.loadingLiveData.hasObservers() || model.pageState.hasObservers())
    }

    @Test
    fun aFooterBoundBeforeItsStateAndAMultipleTypeAdapterTakeTheirFirstPass() {
        val footer = BaseLoadMoreLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // Binding with no state set leaves the text empty.
        footer.executePendingBindings()
        assertEquals("", footer.tvLoadMore.text.toString())
        val adapter = object : MultipleTypeAdapter() {}
        // Submits items of two types in one list. The size is checked straight after submitList,
        // so this first list must be taken without waiting.
        adapter.submitList(listOf("a", 1))
        assertEquals(2, adapter.currentList.size)
    }

    private fun open(): Pair<FragmentContainActivity, PagedFragment> {
        // FragmentContainActivity creates the fragment named by this extra, and it is the only
        // fragment in the manager.
        val intent = Intent().putExtra("INTENT_FRAGMENT_NAME", PagedFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.single() as PagedFragment
    }

    private fun footer(fragment: PagedFragment): BaseLoadMoreLayoutBinding {
        val rv = fragment.mRecyclerView
        // Scrolls to the last position, the footer, and waits until its holder is bound before
        // reading its binding.
        rv.scrollToPosition(fragment.listAdapter.itemCount - 1)
        waitUntil { rv.findViewHolderForAdapterPosition(fragment.listAdapter.itemCount - 1) != null }
        val holder = rv.findViewHolderForAdapterPosition(fragment.listAdapter.itemCount - 1)
        return (holder as com.welsalia.base.arch.list.adapter.BaseViewHolder<*>).binding as BaseLoadMoreLayoutBinding
    }

    private fun footerText(fragment: PagedFragment) = footer(fragment).tvLoadMore.text.toString()
}
