/*
 * Robolectric tests of the ad pipeline against a local backend on port 8089, checking that every
 * ad show reaches the global callback and that AD_UP is reported once the show count gets there.
 * Each test fakes the device ID and signing certificate first, starts the app's post-agreement
 * work through afterAgreePolicy, and then polls the server's recorded requests while stepping the
 * main looper. tearDown stops the server and Koin and clears the static holders, because they
 * outlive a single test method. The second test checks that an AD_UP sent while the server is down
 * is kept and sent again later.
 */
package com.welsalia.common

import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.anythink.core.api.ATPlaceholderAd
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.djfire.MyApplication
import com.welsalia.djfire.module.drama.DramaAdCallback
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAutoHelper
import com.welsalia.topon.module.reward.RewardAdManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import net.CommonHeaders
import policy.PolicyUrls
import prefs.SpUtils
import topon.GlobalCallBackHolder
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GlobalAdCallbackTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A var, because the second test replaces a stopped server with a fresh one on the same port,
     * and tearDown must stop whichever instance is current.
     */
    private var server = BackendServer(8089)

    @Before
    fun signed() {
        // The ID and certificate are set before any activity or request reads them.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        // These holders are static, so leaving them set would carry the audit state, headers,
        // plugin and callback into the next test.
        AdAuditGuard.adOptionInfo = null
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        CommonHeaders.headers.clear()
        AhzyCommonManager.gravityEnginePlugin = null
        GlobalCallBackHolder.callBack = null
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs the work due by then; idle(0)
     * runs only what is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Network replies arrive on other threads, so each round runs the due main-looper work and
     * sleeps 20 ms before checking again; after 10 s the assertion fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(0)
            Thread.sleep(20)
        }
    }

    /**
     * Only uploads whose body carries AD_UP are counted, so other user actions sent to the same
     * path do not affect the count.
     */
    private fun adUpReports() = server.received("/store-advertising/app/user_action/upload").count { it.body.contains("AD_UP") }

    @Test
    fun everyShowReachesTheGlobalCallbackAndTheShowAtTheAdUpCountReports() {
        val events = mutableListOf<String>()
        // The plugin records each tracked event as "TYPE:Event", so the order of events can be
        // checked as a list of strings.
        AhzyCommonManager.gravityEnginePlugin = object : IGravityEnginePlugin {
            override fun trackAdEvent(adType: TopOnGlobalCallBack.AdType, adEvent: IGravityEnginePlugin.AdEvent) {
                events += "$adType:$adEvent"
            }
        }
        var started = false
        // The callback fires asynchronously once the post-agreement setup is done, so the test
        // waits on the flag.
        app.afterAgreePolicy { started = true }
        waitFor { started }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Two interstitials: counted, each one's value reported; the AD_UP op (3 in the data) waits.
        repeat(2) {
            InterstitialAutoHelper.show(activity, "global_inter")
            idle(0)
            // Advancing by PLAY_MILLIS lets the placeholder ad finish playing, which completes the
            // show.
            idle(ATPlaceholderAd.PLAY_MILLIS)
        }
        // One income report per show, so two interstitials give exactly two collect requests.
        waitFor { server.received("/store-advertising/app/ad_income/collect").size == 2 }
        assertEquals(2, SpUtils.getInt(app, 0, "sp_ad_show_count"))
        // After 2 shows the count is below the AD_UP op, so nothing has been reported yet.
        assertEquals(0, adUpReports())

        // The third show, a rewarded video, reaches the count: AD_UP goes to the server.
        RewardAdManager.show(activity, "global_reward", dramaCallback = DramaAdCallback {})
        idle(0)
        idle(ATPlaceholderAd.PLAY_MILLIS)
        // The third show brings the stored count to 3 and sends exactly one AD_UP.
        waitFor { adUpReports() == 1 }
        assertEquals(3, SpUtils.getInt(app, 0, "sp_ad_show_count"))
        assertEquals(2, events.count { it == "INTERSTITIAL:Show" })
        // Loaded, shown (its video start counts as the show), played; then the placement reloads.
        assertEquals(listOf("REWARD:Load", "REWARD:Show", "REWARD:PlayStart", "REWARD:PlayEnd", "REWARD:Load"),
            events.filter { it.startsWith("REWARD") })
    }

    @Test
    fun anAdUpSentWhileTheServerIsDownIsKeptAndReachesItAfterTheNextAgreement() {
        // The upload runs with no server listening, so the request fails.
        server.stop()
        runBlocking { AhzyCommonManager.uploadEvent("AD_UP", mapOf("num" to 3)) }
        server = BackendServer(8089)
        // Agreeing again sends the kept AD_UP to the new server.
        app.afterAgreePolicy {}
        waitFor { adUpReports() == 1 }
    }
}
