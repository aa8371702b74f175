package com.welsalia.common.module.mine.shortcut

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.common.AhzyApplication
import com.welsalia.common.R
import com.welsalia.djfire.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SpUtils
import java.time.Duration

/** The host app with the uninstall screen's ad positions configured. */
class ShortcutAdsApplication : AhzyApplication() {
    override val appId: String get() = packageName
    override val versionCode: Int get() = 1
    override val shortcutUninstallConfig = ShortcutUninstallConfig("shortcut_splash", "shortcut_inter", "shortcut_native")
    override fun prepareSplashState() = SplashActivity::class.java
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ShortcutAdsApplication::class)
class ShortcutUninstallTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun confirmAsksToUninstallThePackageAndTheAdsFollowTheStoredSwitcher() {
        SpUtils.put(app, "shortcutUninstallSwitcher", """{"splashAd":false,"interAd":true,"nativeAd":true}""")
        val activity = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        idle(0)
        assertEquals(1, activity.findViewById<ATNativeAdView>(R.id.nativeAdView).childCount)
        // The interstitial covers the screen.
        assertEquals(2, activity.findViewById<ViewGroup>(android.R.id.content).childCount)

        activity.findViewById<View>(R.id.confirm).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
        activity.findViewById<View>(R.id.cancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchedOffAdsStayOffAndTheSplashRunsFirst() {
        SpUtils.put(app, "shortcutUninstallSwitcher", """{"splashAd":true,"interAd":false,"nativeAd":false}""")
        val activity = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        assertEquals(AhzyShortcutSplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idle(10_000)
        assertEquals(0, activity.findViewById<ATNativeAdView>(R.id.nativeAdView).childCount)
        assertEquals(1, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
    }
}
