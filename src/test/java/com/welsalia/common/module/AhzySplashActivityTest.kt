package com.welsalia.common.module

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.StatusInfo
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.djfire.MyApplication
import com.welsalia.djfire.module.main.MainActivity
import com.welsalia.djfire.module.splash.SplashActivity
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
    var agreed = false
    override val layoutId: Int get() = com.welsalia.djfire.R.layout.ahzy_activity_splash
    public override fun isShowLeaveSingleTimeAd(): String = "splash_placement"
    override fun onAgreed() {
        agreed = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AhzySplashActivityTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        AdAuditGuard.adOptionInfo = null
        AhzyCommonManager.state.statusInfo = null
        stopKoin()
    }

    private fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun returningPastTheThresholdOpensTheSplashWithHotLaunchThenGoesBack() {
        prefs().edit().putBoolean("sp_is_agreement", true).apply()
        AdAuditGuard.adOptionInfo = AdOptionInfo("ONLINE", 1, listOf(AdOptionInfo.AdOp("bg_splash_ad", true, 30, null)))
        app.resumeOnce = true
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()

        // Back within the threshold: no splash.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(System.currentTimeMillis() - app.backgroundTimeMillis < 5_000)
        controller.start().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // Back after more than 30 s: the splash with hot_launch.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(splash.isFinishing)
    }
}
