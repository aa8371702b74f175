/*
 * Puts MarqueeLayoutManager behind a RecyclerView of 50 text rows, each 50px tall, inside a
 * 200px-high content view. It checks that smoothScrollToPosition(30) ends with item 30 on screen.
 * The main looper is idled once to lay out the list, then for 60 seconds of virtual time so the
 * smooth scroll can run to its end.
 */
package com.welsalia.djfire.widget

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarqueeLayoutManagerTest {
    @Test
    fun smoothScrollsToTheTarget() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = MarqueeLayoutManager(activity)
        val list = RecyclerView(activity)
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 50
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "$position"
            }
        }
        activity.setContentView(list, ViewGroup.LayoutParams(-1, 200))
        // The first idle performs the initial layout, so the scroll starts from a laid-out list.
        shadowOf(Looper.getMainLooper()).idle()

        list.smoothScrollToPosition(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // About four 50px rows fit in 200px, so once the scroll stops the visible range must
        // include 30.
        assertTrue(30 in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition())
    }
}
