/*
 * Robolectric tests that drive the uninstall shortcut from end to end against a BackendServer on
 * port 8089. The application's afterAgreePolicy start registers a dynamic shortcut, and that
 * shortcut's intent opens AhzyShortcutUninstallActivity. The tests then check the splash launch,
 * the native ad, the interstitial and the confirm and cancel buttons. A plugin stub writes each ad
 * event into events as "type:event", so assertions can compare ordered lists. The main looper runs
 * queued work only when idle or waitFor advance it, and setUp and tearDown reset the shared
 * singletons so one test's values never reach the next.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.Intent
import android.content.pm.ShortcutManager
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.anythink.core.api.ATPlaceholderAd
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.User
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.djfire.MyApplication
import com.welsalia.topon.module.interstitial.InterstitialAutoHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
import user.UserStorage
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ShortcutUninstallTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Built once per test instance, since JUnit creates one instance for each test method, and
     * stopped in tearDown so the port is free for the next test.
     */
    private val server = BackendServer(8089)
    /**
     * Holds one entry per trackAdEvent call, in call order, for example "NATIVE:Show".
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // The host's part: the device has an ANDROID_ID and the package its signing certificate.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
        // What an earlier test class left set: this start's ad options and callback are waited for.
        AdAuditGuard.adOptionInfo = null
        GlobalCallBackHolder.callBack = null
        // The stub records each ad event as its AdType and AdEvent joined by a colon, which is the
        // form the assertions compare against.
        AhzyCommonManager.gravityEnginePlugin = object : IGravityEnginePlugin {
            override fun trackAdEvent(adType: com.welsalia.topon.TopOnGlobalCallBack.AdType, adEvent: IGravityEnginePlugin.AdEvent) {
                events += "$adType:$adEvent"
            }
        }
    }

    @After
    fun tearDown() {
        server.stop()
        // Stopping Koin lets the application that Robolectric creates for the next test start Koin
        // again.
        stopKoin()
        AdAuditGuard.adOptionInfo = null
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        CommonHeaders.headers.clear()
        AhzyCommonManager.gravityEnginePlugin = null
        GlobalCallBackHolder.callBack = null
        InterstitialAutoHelper.pendingWaits.clear()
    }

    /**
     * Moves the main looper clock forward by ms and runs every task due by then; idle(0) runs only
     * the tasks that are already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 10 s of wall time, running due main-looper tasks and sleeping 20 ms between
     * polls so that server and background threads can progress; it fails with "timed out" if the
     * time runs out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(0)
            Thread.sleep(20)
        }
    }

    @Test
    fun theShortcutOpensTheScreenWhoseAdsFollowTheSwitcherAndConfirmAsksToUninstall() {
        var started = false
        app.afterAgreePolicy { started = true }
        // The shortcut exists only after the start callback has run, so the next line can rely on
        // it.
        waitFor { started }
        // Each single() fails unless there is exactly one dynamic shortcut and that shortcut has
        // exactly one intent.
        val intent = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single().intents.single()
        val controller = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java, intent).setup()
        val activity = controller.get()
        // The stored switcher turns every ad on: the splash first, the native ad at once.
        assertEquals(AhzyShortcutSplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Running the due tasks lets the native ad load into its view, and one child shows that it
        // rendered.
        idle(0)
        val nativeAd = activity.findViewById<ATNativeAdView>(R.id.nativeAdView)
        assertEquals(1, nativeAd.childCount)
        // Its show and a tap reach the global callback; the show's value goes to the server.
        nativeAd.getChildAt(0).performClick()
        // The order matters: the load is reported before the show, and the show before the click.
        assertEquals(listOf("NATIVE:Load", "NATIVE:Show", "NATIVE:Click"), events)
        // The income report is sent off the main thread, so the test polls for it instead of
        // asserting at once.
        waitFor { server.received("/store-advertising/app/ad_income/collect").size == 1 }
        // Back from the splash: the interstitial shows once, and not again on the next resume.
        controller.pause().resume()
        idle(0)
        controller.pause().resume()
        // Advancing past the placeholder's play time plus 10 s lets the interstitial finish and
        // gives any delayed second show time to fire.
        idle(ATPlaceholderAd.PLAY_MILLIS + 10_000)
        assertEquals(1, events.count { it == "INTERSTITIAL:Show" })
        assertEquals(1, server.received("/track-event/app/data/collect/uninstall").size)

        // Confirm must start the standard ACTION_DELETE intent with a package: URI for this app,
        // and cancel must finish the screen.
        activity.findViewById<View>(R.id.confirm).performClick()
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:${app.packageName}", delete.dataString)
        activity.findViewById<View>(R.id.cancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShortcutSplashCountsDownOnItsSkipButtonAndClosesWhenTheAdEnds() {
        // Tests the splash countdown on its own, without the shortcut.
        val activity = Robolectric.buildActivity(AhzyShortcutSplashActivity::class.java).setup().get()
        idle(0)
        // The skip button is placed inside the ad container itself.
        assertEquals(activity.findViewById<ViewGroup>(R.id.splashAdContainer), activity.skipButton.parent)
        assertEquals("跳过 5", activity.skipButton.text.toString())
        idle(1_000)
        assertEquals("跳过 4", activity.skipButton.text.toString())
        assertFalse(activity.isFinishing)
        // The two idles add up to 1 000 + 4 000 = 5 000 ms, which matches the starting count of 5,
        // so by now the button is hidden and the activity is finishing.
        idle(4_000)
        assertEquals(View.GONE, activity.skipButton.visibility)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adsSwitchedOffStayOff() {
        // The switcher is stored as JSON under this key, with all three ads set to false.
        SpUtils.put(app, "shortcutUninstallSwitcher", """{"splashAd":false,"interAd":false,"nativeAd":false}""")
        val activity = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        // Once the global callback is set, the start's ad setup has run, so the checks after it
        // mean something.
        waitFor { GlobalCallBackHolder.callBack != null }
        idle(10_000)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(0, activity.findViewById<ATNativeAdView>(R.id.nativeAdView).childCount)
        // The content view still holds a single child, so nothing was added over the layout.
        assertEquals(1, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
        assertTrue(events.none { it.endsWith("Show") })
    }

    @Test
    fun aNativeBannerShowsByAuditStateSceneAndVip() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        waitFor { GlobalCallBackHolder.callBack != null }
        val allowed = ATNativeAdView(controller.get())
        val refused = ATNativeAdView(controller.get())
        AhzyNativeAdHelper.bindAdView(AhzyNativeAdHelper(controller.get(), "upload_log"), allowed)
        // An unknown scene name is refused, and its view is set to GONE.
        AhzyNativeAdHelper.bindAdView(AhzyNativeAdHelper(controller.get(), "no_such_operation"), refused)
        idle(0)
        assertEquals(View.VISIBLE, allowed.visibility)
        assertEquals(1, allowed.childCount)
        assertEquals(View.GONE, refused.visibility)
        // A VIP sees no ads from the next start on.
        UserStorage.saveUser(app, User(true))
        // Stopping and starting the activity makes the helper check the VIP flag again.
        controller.stop().start()
        assertEquals(View.GONE, allowed.visibility)
    }
}
