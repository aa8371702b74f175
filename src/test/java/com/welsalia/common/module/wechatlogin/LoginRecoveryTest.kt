/*
 * Robolectric tests of how failures are recovered. A 401 from WebPageViewModel's launchOnIo opens
 * WeChatLoginActivity, while other failures reach the task's own error handler or the list's ERROR
 * state. An expired token is refreshed and the request retried against a BackendServer whose token
 * lifetime is set to 2 s. Further tests cover the login screen's agreement sheet and a list reload
 * on UserLoginEvent, and tearDown restores login info, deviceNumLoginEnabled and Koin.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.welsalia.common.R
import android.provider.Settings
import backend.BackendServer
import com.welsalia.base.arch.BaseViewModel.Companion.launchOnIo
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.base.AhzyListViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.djfire.MyApplication
import event.UserLoginEvent
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import retrofit2.HttpException
import retrofit2.Response
import user.UserStorage
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import java.io.File
import java.io.IOException
import com.welsalia.base.arch.PageStateType

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginRecoveryTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Only the token test creates a server; the other tests run without one.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        AhzyCommonManager.clearLoginInfo(app)
        // Restores the flag that the 401 test turns off.
        AhzyCommonManager.state.deviceNumLoginEnabled = true
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds a Retrofit HttpException with the given status code and an empty body.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    /**
     * The second argument is taken from Koin's global context, and its type is inferred from the
     * constructor.
     */
    private fun viewModel() = WebPageViewModel(app, GlobalContext.get().get())

    @Test
    fun a401OpensTheLoginScreenWithBothChannels() {
        // With device-number login off, the test expects the 401 to open the login screen.
        AhzyCommonManager.state.deviceNumLoginEnabled = false
        viewModel().launchOnIo<String> { throw httpError(401) }
        var intent = shadowOf(app).nextStartedActivity
        // nextStartedActivity consumes the intent when read, so the first non-null read is kept,
        // and polling continues only while none has been seen.
        waitFor { intent != null || shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(WeChatLoginActivity::class.java.name, intent!!.component!!.className)
        assertEquals(arrayListOf("WECHAT", "QQ"), intent!!.getStringArrayListExtra("login_channel_list"))
    }

    @Test
    fun aFailureOtherThanAnHttpAnswerReachesTheTasksOwnErrorHandling() {
        var error: Throwable? = null
        // The IOException reaches setOnError unchanged and does not open the login screen.
        viewModel().launchOnIo<String> { throw IOException("offline") }.setOnError { error = it }
        waitFor { error != null }
        assertTrue(error is IOException)

        // A list page that fails so shows the list's error state.
        val rows = object : AhzyListViewModel<String>(app) {
            override suspend fun load(): List<String> = throw IOException("offline")
        }
        rows.fetch()
        waitFor { rows.pageState.value?.pageStateType == PageStateType.ERROR }
    }

    @Test
    fun anExpiredTokenIsRefreshedAtTheServerAndTheRequestSucceedsOnItsRetry() {
        // The backend replacement with access tokens that live 2 s.
        val data = File.createTempFile("data", ".json")
        // Copies the stub data with the digits after "tokenLifetimeSeconds" replaced by 2.
        data.writeText(File("stubs/backend/data.json").readText().replace(Regex("\"tokenLifetimeSeconds\": \\d+"), "\"tokenLifetimeSeconds\": 2"))
        server = BackendServer(8089, data)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        runBlocking { AhzyCommonManager.loginByDeviceNum { _, _, _ -> } }
        val oldToken = UserStorage.getAuthToken(app)!!.refresh_token
        // Sleeps 2 100 ms, which is longer than the 2 s lifetime, so the stored access token has
        // expired.
        Thread.sleep(2100)
        var user: User? = null
        viewModel().launchOnIo { GlobalContext.get().get<AhzyApi>().getUserInfo() }.setOnSuccess { user = it }
        waitFor { user != null }
        // Two info requests arrive (the rejected one and the retry), and two token requests (the
        // login and the refresh); the refresh token changes as a result.
        assertEquals(2, server!!.received("/user-centre/app/info").size)
        assertEquals(2, server!!.received("/auth/oauth2/token").size)
        assertFalse(oldToken == UserStorage.getAuthToken(app)!!.refresh_token)
    }

    @Test
    fun theLoginScreenShowsTheAgreementSheetAndAWeChatPressReportsTheMissingPlugin() {
        // The host's part: the installed package has its signing certificate (read once an activity resumes).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
        val intent = Intent(app, WeChatLoginActivity::class.java).putStringArrayListExtra("login_channel_list", arrayListOf("WECHAT", "QQ"))
        val login = Robolectric.buildActivity(WeChatLoginActivity::class.java, intent).setup().get()
        // A WeChat press first shows the agreement sheet; agreeing then tries the WeChat login,
        // which shows the toast and finishes the screen.
        login.findViewById<View>(R.id.wechatLogin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.requireDialog().findViewById<View>(R.id.tvAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("插件未注册", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
    }

    /**
     * Counts its loads and numbers each row by that count, so the first load returns "row1".
     */
    class Rows(app: MyApplication) : AhzyListViewModel<String>(app) {
        var loads = 0
        override suspend fun load(): List<String> = listOf("row${++loads}")
    }

    @Test
    fun aListViewModelReloadsAfterTheLoginEvent() {
        val rows = Rows(app)
        // With loginExpired set, the login event starts a load, and the load clears the flag
        // again.
        rows.loginExpired.value = true
        EventBus.getDefault().register(rows)
        EventBus.getDefault().post(UserLoginEvent())
        waitFor { rows.loads == 1 }
        assertFalse(rows.loginExpired.value!!)
        // Unregistering keeps this instance off the default EventBus for later tests.
        EventBus.getDefault().unregister(rows)
    }
}
