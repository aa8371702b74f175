/*
 * Drives the drama screens of MainActivity under Robolectric with MyApplication: the drama list
 * filling from DJXSdk data, a list item opening DramaDetailFragment inside
 * FragmentContainActivity, the history tab listing and then clearing that drama, and a search
 * result opening its detail page. Each test builds its own MainActivity. Before each test a
 * signature is written into the shadowed package info. After each test DJXSdk.dataFile is put
 * back, drama history is cleared and Koin is stopped, so one test's state does not reach the next.
 * Lists are read only after waitUntil polls their adapter counts, because their items are not
 * there right after setup.
 */
package com.welsalia.djfire.module

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.waitUntil
import com.welsalia.djfire.R
import com.welsalia.djfire.module.drama.DramaDetailFragment
import com.welsalia.djfire.module.drama.IcpDramaFragment
import com.welsalia.djfire.module.main.MainActivity
import com.welsalia.djfire.module.mine.HistoryFragment
import java.io.File
import android.content.pm.Signature
import com.welsalia.djfire.MyApplication
import com.welsalia.djfire.module.search.SearchFragment
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DramaScreensTest {
    /**
     * Captured when the test instance is built so reset can restore it after a test, such as the
     * empty-list test, points the SDK at another file.
     */
    private val dataFile = DJXSdk.dataFile
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signed() {
        // Replaces the package's signatures in Robolectric's package info before any activity
        // starts, so code reading the app signature sees this value in every test.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun reset() {
        DJXSdk.dataFile = dataFile
        // Without clearing, the drama watched in one test could still be listed in the next test's
        // history count.
        DJXSdk.service().clearDramaHistory()
        // Stops the Koin context so the next test can start one again.
        stopKoin()
    }

    /**
     * Forces a measure and layout at a fixed 480x800, so item views exist and can be found by
     * adapter position before they are clicked.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    @Test
    fun dramaListFillsFromTheContentSdkAndAWatchedDramaGoesToHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as IcpDramaFragment
        val rv = list.mViewBinding.rvIcpDrama
        // Four items are expected from the default data file; once they are there, the empty text
        // must be hidden.
        waitUntil { rv.adapter!!.itemCount == 4 }
        assertEquals(View.GONE, list.mViewBinding.tvEmpty.visibility)

        // a drama opens its detail page, which records it as watched
        rv.layOut()
        // Position 1 is the second drama. Clicking it sets DramaDetailFragment.drama and starts
        // FragmentContainActivity with the fragment's class name under INTENT_FRAGMENT_NAME.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("龙王的逆袭", DramaDetailFragment.drama!!.title)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DramaDetailFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        // Robolectric only records the started intent, so the test builds FragmentContainActivity
        // from it to check that the detail page shows the same title.
        val detail = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        assertEquals("龙王的逆袭", (detail.getCurrentFragment() as DramaDetailFragment).mViewBinding.tvDramaTitle.text)

        // the history tab lists it; clear empties it
        activity.findViewById<View>(R.id.rbHistory).performClick()
        // The tab click replaces the fragment in flContainer; waitUntil polls until that
        // transaction has run.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is HistoryFragment }
        val history = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as HistoryFragment
        // The one entry is the drama whose detail page was just opened.
        waitUntil { history.mViewBinding.rvViewHistory.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, history.mViewBinding.btnClear.visibility)
        assertEquals(View.GONE, history.mViewBinding.tvHistoryEmpty.visibility)
        // Clearing swaps visibility: the empty text appears and the clear button hides.
        history.mViewBinding.btnClear.performClick()
        waitUntil { history.mViewBinding.rvViewHistory.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, history.mViewBinding.tvHistoryEmpty.visibility)
        assertEquals(View.GONE, history.mViewBinding.btnClear.visibility)
    }

    @Test
    fun dramaListShowsTheEmptyViewWithoutDramas() {
        // Points the SDK at a file under target that holds no drama, so the list stays empty and
        // its empty view shows.
        DJXSdk.dataFile = File("target/no-dramas.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as IcpDramaFragment
        waitUntil { list.mViewBinding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, list.mViewBinding.rvIcpDrama.adapter!!.itemCount)
    }

    @Test
    fun aSearchResultOpensTheDramaDetailWithThatDrama() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.flContainer) as IcpDramaFragment).mViewBinding.tvSearch.performClick()
        // The search tap starts FragmentContainActivity hosting SearchFragment, built here from
        // the intent the main activity recorded.
        val searchScreen = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val search = searchScreen.getCurrentFragment() as SearchFragment
        search.mViewBinding.etSearch.setText("千金")
        search.mViewBinding.btnSearch.performClick()
        val rv = search.mViewBinding.rvSearch
        // Two results are expected for this query; position 1 is the second of them.
        waitUntil { rv.adapter!!.itemCount == 2 }
        rv.layOut()
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The detail is started from the search screen, not from the main activity, so the intent
        // is read from searchScreen's shadow.
        val detail = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(searchScreen).nextStartedActivity).setup().get()
        assertEquals("千金的秘密", (detail.getCurrentFragment() as DramaDetailFragment).mViewBinding.tvDramaTitle.text)
    }
}
