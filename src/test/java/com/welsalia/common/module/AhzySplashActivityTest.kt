/*
 * Robolectric tests of the splash flow: the agreement and tester-config dialogs on a first run,
 * the splash ad and the move to MainActivity, the fallback placement, the progress timer, the
 * audit ad, declining the agreement, and the hot-launch splash shown after a long enough time in
 * the background. TestSplashActivity stands in where a test needs the splash's subclass hooks.
 * Each test seeds the agreement flag in SharedPreferences and AdAuditGuard.adOptionInfo before
 * building the activity, and tearDown resets them along with the audit material and Koin.
 * Background time is simulated by lowering app.backgroundTimeMillis instead of waiting.
 */
package com.welsalia.common.module

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.StatusInfo
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.djfire.MyApplication
import com.welsalia.djfire.module.main.MainActivity
import com.welsalia.djfire.module.splash.SplashActivity
import com.welsalia.permission.PermissionRequester.requestPermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.SpUtils
import java.time.Duration

/** The app's splash as a subclass gives it: its layout and splash placement. */
class TestSplashActivity : AhzySplashActivity() {
    /**
     * Set by onAgreed, so a test can see that the agreement callback ran.
     */
    var agreed = false
    override val layoutId: Int get() = com.welsalia.djfire.R.layout.ahzy_activity_splash
    /**
     * Public so tests can call it directly.
     */
    public override fun splashPlacementId(): String = "splash_placement"
    override fun onAgreed() {
        agreed = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AhzySplashActivityTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Nullable, because only some tests start a backend, and tearDown stops it only if one exists.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        AdAuditGuard.adOptionInfo = null
        AhzyCommonManager.state.statusInfo = null
        app.auditAdManager.auditAdMaterialResp = null
        stopKoin()
    }

    /**
     * The SharedPreferences file named after the package, where the agreement flag is stored.
     */
    private fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /**
     * The time limit is 20 s here, which leaves room for the first run's post-agreement network
     * work.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Called only by the test that talks to the server.
     */
    private fun signed() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @Test
    fun firstRunAgreesStoresTheTestConfigAndGoesThroughTheAdToMainActivity() {
        server = BackendServer(8089)
        signed()
        // setup() creates, starts and resumes the activity, so the agreement dialog is already
        // showing.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The agreement shows first, with its links; agreeing stores it.
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(agreement.findViewById<TextView>(R.id.tv_content).text.contains("《隐私政策》"))
        agreement.findViewById<TextView>(R.id.tv_agree).performClick()
        assertTrue(prefs().getBoolean("sp_is_agreement", false))

        // The "test" channel (manifest) asks for the tester's config, nine tenths of the screen
        // wide; confirm stores the choice.
        shadowOf(Looper.getMainLooper()).idle()
        val config = ShadowDialog.getLatestDialog()
        // Checks the 0.9 width factor: a 1080 px wide screen gives a 972 px dialog.
        assertEquals((app.resources.displayMetrics.widthPixels * 0.9f).toInt(), config.window!!.decorView.width)
        config.findViewById<TextView>(R.id.xiaomiRadioButton).performClick()
        config.findViewById<TextView>(R.id.onlineRadioButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm button is the second child of the last row in the radio group's parent
        // layout.
        val buttons = config.findViewById<ViewGroup>(R.id.appStateRadioGroup).parent as ViewGroup
        (buttons.getChildAt(buttons.childCount - 1) as ViewGroup).getChildAt(1).performClick()
        assertEquals(StatusInfo("xiaomi", "ONLINE"), AhzyCommonManager.state.statusInfo)
        assertTrue(SpUtils.getString(app, "testConfig", null)!!.contains("xiaomi"))

        // The post-agreement work runs with the tester's state, the splash ad shows, then MainActivity.
        waitFor { splash.findViewById<ViewGroup>(R.id.splashAdContainer).childCount > 0 }
        assertEquals("ONLINE", AdAuditGuard.adOptionInfo?.appStatus)
        var started: Intent? = null
        waitFor {
            // nextStartedActivity removes each intent from the queue, so the last one seen is kept
            // when a poll returns null.
            started = shadowOf(app).nextStartedActivity ?: started
            started?.component?.className == MainActivity::class.java.name
        }
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withNoAdTheFirstSplashFallbackThenMainActivityFollow() {
        // Agreeing beforehand skips the dialog and goes straight to the ad.
        prefs().edit().putBoolean("sp_is_agreement", true).apply()
        // The enabled first_splash_ad op makes the splash use the first-launch placement.
        AdAuditGuard.adOptionInfo = AdOptionInfo("ONLINE", 1, listOf(AdOptionInfo.AdOp("first_splash_ad", true, 0, null)))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("TOPON_FIRST_SPLASH_PLACEMENT_ID", splash.getSplashPositionId())
        // With no ad, the screen switches to the regular placement and does not leave yet.
        splash.SplashScreenCallback().onNoAdError(null)
        assertEquals("TOPON_SPLASH_PLACEMENT_ID", splash.getSplashPositionId())
        assertNull(shadowOf(app).nextStartedActivity)
        // A load timeout on the fallback ends the splash and opens MainActivity.
        splash.SplashScreenCallback().onAdLoadTimeout()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theProgressTimerStopsWithTheScreen() {
        prefs().edit().putBoolean("sp_is_agreement", true).apply()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val progress = controller.get().findViewById<ProgressBar>(com.welsalia.djfire.R.id.pb_load)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The value is read after destroy, and 300 ms of real time must not change it, so no timer
        // is still ticking.
        val at = progress.progress
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(at, progress.progress)
    }

    @Test
    fun anAuditedDeviceGetsTheAuditAdWhoseCountdownClosesItAndWhoseClickOpensTheMaterial() {
        AdAuditGuard.adOptionInfo = AdOptionInfo("AUDITING", 1, emptyList())
        app.resumeOnce = true
        // Audit material with an image, the page opened on click, and a third field given as "0".
        app.auditAdManager.auditAdMaterialResp = AuditAdMaterialResp(AuditAdMaterial("file:///audit.png", "https://material.example/page", "0"), null)
        // A hot launch means the countdown's end finishes the splash and returns to the previous
        // screen instead of opening MainActivity.
        val intent = Intent(app, TestSplashActivity::class.java).putExtra(AhzyApplication.KEY_HOT_LAUNCH, true)
        val splash = Robolectric.buildActivity(TestSplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val skip = splash.findViewById<TextView>(R.id.adSkip)
        assertEquals("跳过 5", skip.text.toString())
        // While the countdown runs, the close button stays hidden.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.adClose).visibility)

        splash.findViewById<View>(R.id.adImage).performClick()
        assertEquals("https://material.example/page", shadowOf(app).nextStartedActivity.getStringExtra(WebPageFragment.KEY_URL))

        // The countdown runs 5 to 1 on the skip label, then closes the ad (a hot launch goes back).
        val seen = mutableListOf<String>()
        // Each round records the label and moves the clock 100 ms, so every second's label is seen
        // several times.
        waitFor {
            seen += skip.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            splash.isFinishing
        }
        // distinct() folds the repeated readings into one label per second, 5 down to 1.
        assertEquals(listOf("跳过 5", "跳过 4", "跳过 3", "跳过 2", "跳过 1"), seen.distinct())
        assertEquals("跳过", skip.text.toString())
    }

    @Test
    fun decliningTheAgreementLeaves() {
        app.resumeOnce = true
        val splash = Robolectric.buildActivity(TestSplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_refuse).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(prefs().getBoolean("sp_is_agreement", false))
    }

    @Test
    fun returningPastTheThresholdOpensTheSplashWithHotLaunchThenGoesBack() {
        prefs().edit().putBoolean("sp_is_agreement", true).apply()
        // bg_splash_ad with 30 sets the background threshold: a return after more than 30 s shows
        // the splash again.
        AdAuditGuard.adOptionInfo = AdOptionInfo("ONLINE", 1, listOf(AdOptionInfo.AdOp("bg_splash_ad", true, 30, null)))
        app.resumeOnce = true
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()

        // Back within the threshold: no splash.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This checks that the background time was recorded just now, so a return within a second
        // is under the threshold.
        assertTrue(System.currentTimeMillis() - app.backgroundTimeMillis < 5_000)
        controller.start().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // Back after more than 30 s: the splash with hot_launch.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Moving the recorded time back 31 s makes the absence longer than the 30 s threshold
        // without waiting for it.
        app.backgroundTimeMillis -= 31_000
        controller.start().resume()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra(AhzyApplication.KEY_HOT_LAUNCH, false))

        // The hot-launch splash asks nothing, shows the ad and then goes back.
        val splash = Robolectric.buildActivity(TestSplashActivity::class.java, Intent(intent).setClass(app, TestSplashActivity::class.java)).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.findViewById<ViewGroup>(R.id.splashAdContainer).childCount > 0)
        // Six seconds take the 5 s ad countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aPermissionRequestKeepsTheSplashAwayForTheReturnFromItsDialogOnly() {
        prefs().edit().putBoolean("sp_is_agreement", true).apply()
        AdAuditGuard.adOptionInfo = AdOptionInfo("ONLINE", 1, listOf(AdOptionInfo.AdOp("bg_splash_ad", true, 30, null)))
        app.resumeOnce = true
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The request marks the next return as coming back from the permission dialog.
        controller.get().requestPermission(Manifest.permission.CAMERA, "拍照需要相机权限", "没有相机权限") {}
        shadowOf(app).clearNextStartedActivities()

        // The system's permission dialog covers the screen, then goes: no splash.
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // Later, back after more than 30 s away: the splash comes again.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.backgroundTimeMillis -= 31_000
        controller.start().resume()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
