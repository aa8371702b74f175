/*
 * Drives the TopOn wrappers for interstitial, reward and native ads, logging each event that
 * reaches the global callback in GlobalCallBackHolder as a "type:event" string. Time is moved
 * forward by idling the main looper. After ATPlaceholderAd.PLAY_MILLIS a placeholder ad has
 * closed. The tests cover an interstitial that waits for its load and then one already ready, an
 * interstitial for a paused screen that times out, a reward ad granted through DramaAdCallback,
 * and a native ad feed that places an ad row after every third item.
 */
package com.welsalia.topon

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATPlaceholderAd
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.waitUntil
import com.welsalia.common.topon.InterstitialCallback
import com.welsalia.djfire.module.drama.DramaAdCallback
import com.welsalia.modulecommon.base.AdFlowAdapter
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.module.interstitial.InterstitialAutoHelper
import com.welsalia.topon.module.reward.RewardAdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topon.GlobalCallBackHolder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopOnAdsTest {
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Video end and video error are not logged; onAdStatusChanged is logged as the plain word
        // reward.
        GlobalCallBackHolder.callBack = object : TopOnGlobalCallBack {
            override fun onAdLoaded(adType: AdType, entity: ATAdInfo?) { events += "$adType:load" }
            override fun onAdClosed(adType: AdType, entity: ATAdInfo?) { events += "$adType:close" }
            override fun onAdShow(adType: AdType, entity: ATAdInfo?) { events += "$adType:show" }
            override fun onAdClicked(adType: AdType, entity: ATAdInfo?) { events += "$adType:click" }
            override fun onAdVideoStart(adType: AdType, entity: ATAdInfo?) { events += "$adType:start" }
            override fun onAdVideoEnd(adType: AdType, entity: ATAdInfo?, isUserPlayReward: Boolean) {}
            override fun onAdVideoError(adType: AdType, error: AdError?) {}
            override fun onAdStatusChanged(callBackModel: ATAdInfo?) { events += "reward" }
        }
    }

    @After
    fun tearDown() {
        // The holder is global, so it is emptied after each test.
        GlobalCallBackHolder.callBack = null
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Number of show events seen for one ad type.
     */
    private fun shows(type: AdType) = events.count { it == "$type:show" }

    @Test
    fun readyInterstitialRunsItsActionOnceAfterClose() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var runs = 0
        // Not ready yet: the wait registers the placement's auto-load and shows the ad once loaded.
        InterstitialAutoHelper.show(activity, "inter", 5000, { runs++ }, InterstitialCallback(null) { runs++ })
        // Idling once lets the placement load, after which no wait is left pending.
        idle(0)
        assertTrue(InterstitialAutoHelper.pendingWaits.isEmpty())
        idle(ATPlaceholderAd.PLAY_MILLIS)
        assertEquals(1, runs)
        // The timeout passes and the placement reloads after the close: nothing runs or shows again.
        idle(10_000)
        assertEquals(1, runs)
        assertEquals(1, shows(AdType.INTERSTITIAL))

        // Ready now: shown at once, the action runs after its close.
        InterstitialAutoHelper.show(activity, "inter", 5000, { runs++ }, InterstitialCallback(null) { runs++ })
        // The ad is showing but has not closed, so the action has not run yet.
        idle(0)
        assertEquals(1, runs)
        idle(ATPlaceholderAd.PLAY_MILLIS + 10_000)
        assertEquals(2, runs)
        assertEquals(2, shows(AdType.INTERSTITIAL))
    }

    @Test
    fun interstitialForAPausedScreenGivesUpAtTheTimeout() {
        // The activity is paused before the show request.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().pause()
        var runs = 0
        InterstitialAutoHelper.show(controller.get(), "inter_paused", 5000, { runs++ }, InterstitialCallback(null) { runs++ })
        // For the first 4 s of the 5000 ms timeout nothing runs; the last second ends the wait and
        // runs the timeout action once.
        idle(4_000)
        assertEquals(0, runs)
        idle(1_000)
        assertEquals(1, runs)
        assertTrue(InterstitialAutoHelper.pendingWaits.isEmpty())
        // Resuming afterwards must not bring back the ad that was given up.
        controller.resume()
        idle(10_000)
        assertEquals(1, runs)
        assertEquals(0, shows(AdType.INTERSTITIAL))
    }

    @Test
    fun rewardAdGrantsTheRewardThroughTheDramaCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var rewards = 0
        var timedOut = false
        RewardAdManager.show(activity, "reward", 5000, { timedOut = true }, DramaAdCallback { rewards++ })
        // The request stays pending under its placement until the ad finishes.
        assertEquals("reward", RewardAdManager.pendingRewardAds.single().placementId)
        idle(0)
        idle(ATPlaceholderAd.PLAY_MILLIS + 10_000)
        assertEquals(1, rewards)
        assertFalse(timedOut)
        // Load events are filtered out; the rest must arrive in the order start, status change,
        // close.
        assertEquals(listOf("REWARD:start", "reward", "REWARD:close"), events.filter { !it.endsWith("load") })
        assertTrue(RewardAdManager.pendingRewardAds.isEmpty())
    }

    @Test
    fun nativeAdLoadsIntoItsViewAndTheFeedPlacesOneAfterEveryNItems() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recycler)
        val items = object : CommonAdapter<String>() {
            override fun getLayoutResId(viewType: Int) = android.R.layout.simple_list_item_1
        }
        items.submitList(List(7) { "drama $it" })
        // With an interval of 3 over 7 items, ads after items 3 and 6 give 9 rows. The ad rows sit
        // at positions 3 and 7: 3 items, ad, 3 items, ad, 1 item.
        val feed = AdFlowAdapter<String, RecyclerView.ViewHolder>(3, items) { true }
        assertEquals(9, feed.itemCount)
        assertEquals(listOf(3, 7), (0 until feed.itemCount).filter { feed.getItemViewType(it) == 3456 })

        // The row is bound before it is laid out (width 0): the ad still gets a size.
        val holder = feed.onCreateViewHolder(recycler, 3456)
        // Bound without a layout pass, so the item view has width 0 at this point.
        feed.onBindViewHolder(holder, 3)
        idle(0)
        assertEquals(1, (holder.itemView as ATNativeAdView).childCount)
        // Measured at width 320 with open height; a positive height shows the ad content was given
        // a size.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertTrue(holder.itemView.measuredHeight > 0)
        (holder.itemView as ATNativeAdView).getChildAt(0).performClick()
        assertEquals(listOf("NATIVE:load", "NATIVE:show", "NATIVE:click"), events)

        // The next page appended: the inserts the feed reports cover the new rows and their ad slots.
        var inserted = 0
        feed.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        var committed = false
        items.submitList(List(12) { "drama $it" }) { committed = true }
        // submitList diffs asynchronously; the commit callback marks when the feed holds the new
        // list.
        waitUntil { committed }
        assertEquals(16, feed.itemCount)
        assertEquals(16 - 9, inserted)
    }
}
