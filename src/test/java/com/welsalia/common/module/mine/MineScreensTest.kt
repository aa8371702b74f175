package com.welsalia.common.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import backend.BackendServer
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.common.net.AhzyApi
import com.welsalia.djfire.MyApplication
import kotlinx.coroutines.runBlocking
import android.content.pm.Signature
import net.CommonHeaders
import org.junit.After
import org.junit.Before
import policy.PolicyUrls
import org.junit.Assert.assertEquals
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
        stopKoin()
        CommonHeaders.headers.clear()
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun clipText() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Clicks the top bar's text button that reads [text]. */
    private fun Activity.clickTopButton(text: String) {
        val found = ArrayList<android.view.View>()
        window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }

    @Test
    fun aRequestThroughAhzyApiIsWrittenToTheHttpLog() {
        server = BackendServer(8089)
        runCatching { runBlocking { GlobalContext.get().get<AhzyApi>().getUserInfo() } }
        val logs = com.squareup.moshi.Types.newParameterizedType(List::class.java, HttpLog::class.java)
            .let { GlobalContext.get().get<com.squareup.moshi.Moshi>().adapter<List<HttpLog>>(it) }
            .fromJson(AppRepository.logFile.readText())!!
        val log = logs.single { it.request == "GET ${server!!.baseUrl}/user-centre/app/info" }
        assertTrue(log.response!!.contains("\"code\""))
        assertTrue(log.responseTime >= log.reqTime)
    }
}
