package com.welsalia.djfire.module

import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.welsalia.base.waitUntil
import com.welsalia.djfire.MyApplication
import com.welsalia.djfire.R
import com.welsalia.djfire.module.drama.IcpDramaFragment
import com.welsalia.djfire.module.main.MainActivity
import com.welsalia.djfire.module.mine.HistoryFragment
import com.welsalia.djfire.module.mine.MineFragment
import com.welsalia.djfire.module.mine.TeenagerModeDialog
import net.CommonHeaders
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
import org.robolectric.shadows.ShadowToast
import preference.PreferenceUtils
import user.UserStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MainScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private var server: BackendServer? = null
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun signed() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
        CommonHeaders.headers.clear()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.flContainer)

    @Test
    fun mainOpensOnItsScreensAndOnlyASecondBackWithinTwoSecondsExits() {
        server = BackendServer(8089)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.shown() is IcpDramaFragment)
        activity.findViewById<View>(R.id.rbHistory).performClick()
        waitUntil { activity.shown() is HistoryFragment }
        activity.findViewById<View>(R.id.rbMine).performClick()
        waitUntil { activity.shown() is MineFragment }

        activity.onBackPressed()
        assertEquals("再点击一次返回桌面", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun minePageShowsVersionUserAndOwnerMailReportsNoUpdateAndStoresTeenagerMode() {
        server = BackendServer(8089)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the device sign-in after the agreement brings the server's user
        waitUntil { UserStorage.getUser(app) != null }
        activity.findViewById<View>(R.id.rbMine).performClick()
        waitUntil { activity.shown() is MineFragment }
        val mine = activity.shown() as MineFragment
        assertEquals("v" + app.packageManager.getPackageInfo(app.packageName, 0).versionName, mine.mViewBinding.tvVersion.text)
        assertEquals("普通用户", mine.mViewBinding.tvUser.text)
        waitUntil { mine.mViewBinding.tvEmail.text == "service@localhost" }
        mine.mViewBinding.tvCheckUpdate.performClick()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        // teenager mode: off at first; the switch stores it and the next opening offers to turn it off
        mine.mViewBinding.tvTeenagerMode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = mine.childFragmentManager.fragments.single { it is TeenagerModeDialog } as TeenagerModeDialog
        assertEquals("开启青少年模式", dialog.requireView().findViewById<TextView>(R.id.tvTeenagerSwitch).text)
        dialog.requireView().findViewById<TextView>(R.id.tvTeenagerSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PreferenceUtils.getBoolean(app, "TEENAGER_MODE", false))
        mine.teenagerMode = false
        mine.mViewBinding.tvTeenagerMode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = mine.childFragmentManager.fragments.single { it is TeenagerModeDialog } as TeenagerModeDialog
        assertEquals("关闭青少年模式", dialog.requireView().findViewById<TextView>(R.id.tvTeenagerSwitch).text)
    }
}
