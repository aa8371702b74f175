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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DramaScreensTest {
    private val dataFile = DJXSdk.dataFile

    @After
    fun reset() {
        DJXSdk.dataFile = dataFile
        DJXSdk.service().clearDramaHistory()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    @Test
    fun dramaListFillsFromTheContentSdkAndAWatchedDramaGoesToHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as IcpDramaFragment
        val rv = list.mViewBinding.rvIcpDrama
        waitUntil { rv.adapter!!.itemCount == 4 }
        assertEquals(View.GONE, list.mViewBinding.tvEmpty.visibility)

        // a drama opens its detail page, which records it as watched
        rv.layOut()
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("龙王的逆袭", DramaDetailFragment.drama!!.title)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DramaDetailFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        val detail = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        assertEquals("龙王的逆袭", (detail.getCurrentFragment() as DramaDetailFragment).mViewBinding.tvDramaTitle.text)

        // the history tab lists it; clear empties it
        activity.findViewById<View>(R.id.rbHistory).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is HistoryFragment }
        val history = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as HistoryFragment
        waitUntil { history.mViewBinding.rvViewHistory.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, history.mViewBinding.btnClear.visibility)
        assertEquals(View.GONE, history.mViewBinding.tvHistoryEmpty.visibility)
        history.mViewBinding.btnClear.performClick()
        waitUntil { history.mViewBinding.rvViewHistory.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, history.mViewBinding.tvHistoryEmpty.visibility)
        assertEquals(View.GONE, history.mViewBinding.btnClear.visibility)
    }

    @Test
    fun dramaListShowsTheEmptyViewWithoutDramas() {
        DJXSdk.dataFile = File("target/no-dramas.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as IcpDramaFragment
        waitUntil { list.mViewBinding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, list.mViewBinding.rvIcpDrama.adapter!!.itemCount)
    }
}
