/*
 * Robolectric tests of the mine section's screens: the HTTP log file, sign-out, feedback, the
 * privacy switch and the collected-info list. The open helper starts each fragment the way the
 * mine page does and returns it from FragmentContainActivity, so every test drives a real hosted
 * fragment. Tests that reach the network start a backend on port 8089. tearDown resets the server,
 * the statistics database, Koin, the static headers, the policy URLs and the uncaught-exception
 * handler so they do not leak between tests.
 */
package com.welsalia.common.module.mine

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.ActivityContext
import com.welsalia.base.waitUntil
import com.welsalia.common.R
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import backend.BackendServer
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.common.net.AhzyApi
import com.welsalia.djfire.MyApplication
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import android.content.pm.Signature
import net.CommonHeaders
import org.junit.After
import org.junit.Before
import policy.PolicyUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import repository.AppRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MineScreensTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private var server: BackendServer? = null
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun signed() {
        // The host's part: the installed package has its signing certificate (read once an activity resumes).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun tearDown() {
        server?.stop()
        StatisticsDatabase.instance?.close() // reopened on next use; left open, the test's end closes it for good
        stopKoin()
        CommonHeaders.headers.clear()
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun aRequestThroughAhzyApiIsWrittenToTheHttpLog() {
        server = BackendServer(8089)
        // Any failure is ignored; only the entry written to the log file matters.
        runCatching { runBlocking { GlobalContext.get().get<AhzyApi>().getUserInfo() } }
        // The log file is parsed with the app's own Moshi as a JSON list of HttpLog.
        val logs = com.squareup.moshi.Types.newParameterizedType(List::class.java, HttpLog::class.java)
            .let { GlobalContext.get().get<com.squareup.moshi.Moshi>().adapter<List<HttpLog>>(it) }
            .fromJson(AppRepository.logFile.readText())!!
        val log = logs.single { it.request == "GET ${server!!.baseUrl}/user-centre/app/info" }
        assertTrue(log.response!!.contains("\"code\""))
        // The response time is never earlier than the request time.
        assertTrue(log.responseTime >= log.reqTime)
    }

    /** Opens [F] as the mine page does: ActivityContext(page).start<F>(), hosted by FragmentContainActivity. */
    private inline fun <reified F : Fragment> open(): F {
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityContext(current).start<F>()
        // The intent recorded on the throwaway activity is what hosts the fragment.
        return Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(current).nextStartedActivity).setup().get().getCurrentFragment() as F
    }

    @Test
    fun signOutIsConfirmedSentToTheServerAndClosesTheScreen() {
        server = BackendServer(8089)
        val page = open<AccountSettingFragment>()
        page.binding.logout.performClick()
        lateinit var confirm: TextView
        // The confirmation appears as a child dialog fragment; the wait also keeps its button for
        // the click.
        waitUntil { page.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<TextView>(R.id.confirm)?.also { confirm = it }?.text == "退出" }
        confirm.performClick()
        waitUntil { page.requireActivity().isFinishing }
        // Exactly one logout request reaches the server.
        assertEquals(1, server!!.received("/auth/token/logout").size)
    }

    @Test
    fun feedbackReachesTheServerAndALongPasteIsCutTo500() {
        StatisticsDatabase.instance = null // a database an earlier test's application opened is closed by now
        server = BackendServer(8089)
        val page = open<FeedbackFragment>()
        // 520 characters are cut to 500, and a toast says the text is too long.
        page.binding.content.setText("好".repeat(520))
        waitUntil { page.binding.content.text.length == 500 }
        assertEquals("内容过长", ShadowToast.getTextOfLatestToast())

        page.binding.content.setText("播放卡顿")
        page.binding.contact.setText("13800000000")
        page.binding.submit.performClick()
        waitUntil { page.requireActivity().isFinishing }
        // single() also shows the feedback was sent exactly once.
        val body = server!!.received("/product-config/app/app_opinion_feedback/app").single().body
        assertTrue(body, body.contains("播放卡顿") && body.contains("13800000000"))
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePrivacySwitchSurvivesReopening() {
        val page = open<PrivacyListFragment>()
        // The switch starts out checked once its stored value has loaded.
        waitUntil { page.binding.recommendSwitch.isChecked }
        page.binding.recommendSwitch.performClick()
        assertEquals("已关闭个性化推荐", ShadowToast.getTextOfLatestToast())
        // A new instance reads the saved value, which shows the choice was persisted and not just
        // kept in memory.
        val again = open<PrivacyListFragment>()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(again.binding.recommendSwitch.isChecked)
        assertEquals(false, again.recommendEnabled.value)
    }

    @Test
    fun theCollectedInfoListShowsItsText() {
        val page = open<CollectedUserInfoListFragment>()
        assertTrue(page.binding.userInfoTxt.text.startsWith("收集个人信息清单明示"))
        assertEquals("已收集个人信息清单", page.topBar!!.titleView!!.text)
    }
}
