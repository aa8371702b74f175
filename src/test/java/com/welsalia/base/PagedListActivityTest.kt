/*
 * Checks BaseListActivity with the shared PagedViewModel. Opening the activity loads the first
 * page of 20 rows. loadMore adds the next 20, and the list view is told of them as insertions.
 */
package com.welsalia.base

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.databinding.FragmentBaseListWithHeaderBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class PagedListActivity : BaseListActivity<FragmentBaseListWithHeaderBinding, PagedViewModel, Int>() {
    private val model by lazy { ViewModelProvider(this)[PagedViewModel::class.java] }
    /**
     * Rows reuse the load-more footer layout, so its state variable must be supplied to every row.
     */
    private val adapter = object : CommonAdapter<Int>(
        commonExtraVariables = mapOf(BR.loadMoreState to ObservableField(LoadMoreState.STATE_NONE))
    ) {
        override fun getLayoutResId(viewType: Int) = R.layout.base_load_more_layout
    }

    override fun getViewModel() = model
    override fun getAdapter() = adapter
}

@RunWith(RobolectricTestRunner::class)
class PagedListActivityTest {
    @Test
    fun nextPageReachesTheActivityList() {
        val activity = Robolectric.buildActivity(PagedListActivity::class.java).setup().get()
        // The first page is fetched when the activity opens.
        waitUntil { activity.getAdapter().itemCount == 20 }
        var inserted = 0
        // Registered after the first page, so only rows from loadMore are counted.
        activity.getAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += itemCount
            }
        })
        // Requests the next page directly, without scrolling.
        activity.getViewModel().loadMore()
        // the list view hears of the 20 new rows (plus the footer)
        waitUntil { inserted >= 20 && activity.getAdapter().currentList.size == 40 }
    }
}
