/*
 * Checks MainActivity's tabs, its double back press to exit, the mine page's version, user, mail,
 * update check, teenager mode and VIP service entry, and the audit image dialog. Each test runs
 * against a BackendServer on port 8089. Before each test the secure Android id and the package
 * signature are set in Robolectric's shadows. Afterwards the server and Koin are stopped, and
 * CommonHeaders, the default uncaught-exception handler and the audit flags of AhzyCommonManager
 * and AdAuditGuard are put back. These are process-wide objects that would otherwise carry one
 * test's state into the next.
 */
package com.welsalia.djfire.module

import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.waitUntil
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.util.AdAuditGuard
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
    /**
     * Nullable because each test starts its own server; tearDown stops whichever one was started.
     */
    private var server: BackendServer? = null
    /**
     * Saved when the test instance is built so tearDown can reinstall it if code run during the
     * test replaced the process-wide handler.
     */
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
        // CommonHeaders.headers is static, so headers set during one test are cleared before the
        // next.
        CommonHeaders.headers.clear()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        AhzyCommonManager.state.isAuditing = false
        AdAuditGuard.adOptionInfo = null
    }

    /**
     * The fragment currently in flContainer, which the tab buttons swap.
     */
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

        // The first press only shows the toast and leaves the activity running; the second
        // finishes it. No time passes between the two presses here.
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
        // The version label is the installed versionName with a leading v.
        assertEquals("v" + app.packageManager.getPackageInfo(app.packageName, 0).versionName, mine.mViewBinding.tvVersion.text)
        assertEquals("普通用户", mine.mViewBinding.tvUser.text)
        // The mail text is filled later than the other labels, so it is polled rather than read at
        // once.
        waitUntil { mine.mViewBinding.tvEmail.text == "service@localhost" }
        mine.mViewBinding.tvCheckUpdate.performClick()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        // teenager mode: off at first; the switch stores it and the next opening offers to turn it off
        mine.mViewBinding.tvTeenagerMode.performClick()
        // The dialog is added through a fragment transaction; idling the main looper commits it so
        // it can be found among the child fragments.
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = mine.childFragmentManager.fragments.single { it is TeenagerModeDialog } as TeenagerModeDialog
        assertEquals("开启青少年模式", dialog.requireView().findViewById<TextView>(R.id.tvTeenagerSwitch).text)
        dialog.requireView().findViewById<TextView>(R.id.tvTeenagerSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The switch stores the mode in preferences under TEENAGER_MODE.
        assertTrue(PreferenceUtils.getBoolean(app, "TEENAGER_MODE", false))
        // The in-memory flag is set back to false while the stored preference stays true. The
        // dialog opened next still shows the other label, so its text does not come from this
        // field alone.
        mine.teenagerMode = false
        mine.mViewBinding.tvTeenagerMode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog = mine.childFragmentManager.fragments.single { it is TeenagerModeDialog } as TeenagerModeDialog
        assertEquals("关闭青少年模式", dialog.requireView().findViewById<TextView>(R.id.tvTeenagerSwitch).text)

        // 会员服务 opens the VIP service page with the VIP powers its first answer names.
        shadowOf(app).clearNextStartedActivities()
        mine.mViewBinding.tvVipService.performClick()
        val service = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The page gets the VIP service text as an argument under the key ahzy_vip_service.
        assertEquals(app.getString(R.string.ahzy_vip_service), service.getCurrentFragment().requireArguments().getString("ahzy_vip_service"))
    }

    @Test
    fun anAuditedDeviceGetsTheAuditImageDialogAtItsLayoutSizeAndItsCloseDismissesIt() {
        server = BackendServer(8089)
        // Marks the device as auditing and gives the guard an AUDITING option before the
        // application requests its audit ad, so a dialog appears when MainActivity starts.
        AhzyCommonManager.state.isAuditing = true
        AdAuditGuard.adOptionInfo = AdOptionInfo("AUDITING", 1, emptyList())
        // runBlocking waits for the suspend request to finish before the activity is built.
        kotlinx.coroutines.runBlocking { (app as MyApplication).auditAdManager.requestAuditAd() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var dialog: CommonBindDialog<*>
        // Polls until exactly one CommonBindDialog is among the activity's fragments, and captures
        // it.
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().singleOrNull()?.also { dialog = it } != null }
        val root = (dialog.requireView() as ViewGroup).getChildAt(0)
        // Waits until layout gives the root a width and the image has a drawable before the sizes
        // are compared.
        waitUntil { root.width > 0 && dialog.requireView().findViewById<ImageView>(R.id.image).drawable != null }
        // The laid-out size must match the width and height in the root's layout params, so the
        // dialog window keeps the size set in the layout.
        assertEquals(root.layoutParams.width to root.layoutParams.height, root.width to root.height)
        dialog.requireView().findViewById<View>(R.id.close).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is CommonBindDialog<*> } }
    }
}
