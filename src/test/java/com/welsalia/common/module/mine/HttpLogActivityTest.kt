/*
 * A Robolectric test of the HTTP log screen: a request through AhzyApi to the local backend is
 * logged, then the screen lists it as a folded section. The test checks that the header copies the
 * URL, that a tap unfolds the body whose copy holds the response, and that Clear empties the list
 * and deletes the log file. Setup and tearDown match the other screen tests: a signing certificate
 * before the test, and afterwards the server, Koin, static headers, policy URLs and the
 * uncaught-exception handler are reset.
 */
package com.welsalia.common.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import backend.BackendServer
import com.welsalia.base.util.ActivityContext
import com.welsalia.base.waitUntil
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.djfire.MyApplication
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter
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
class HttpLogActivityTest {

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
    fun aRequestThroughAhzyApiIsInTheHttpLogWhichFoldsCopiesAndClears() {
        server = BackendServer(8089)
        // The call's result or failure does not matter; only the log entry it writes is checked.
        runCatching { runBlocking { GlobalContext.get().get<AhzyApi>().getUserInfo() } }
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityContext(current).startActivity<HttpLogActivity>()
        val screen = Robolectric.buildActivity(HttpLogActivity::class.java, shadowOf(current).nextStartedActivity).setup().get()
        // The cast gives typed access to sections for the checks below.
        val adapter = screen.adapter as QMUIDefaultStickySectionAdapter<HttpLog, HttpLog>
        // Log entries load asynchronously, so the test waits until the adapter holds any rows.
        waitUntil { adapter.itemCount > 0 }
        // Every section starts folded: one row each, its header.
        val index = (0 until adapter.itemCount).single { adapter.getSection(it)!!.header.request.endsWith("/user-centre/app/info") }
        // Holders are created and bound by hand, so the test does not depend on RecyclerView
        // layout.
        val header = adapter.createViewHolder(screen.binding.sticky, adapter.getItemViewType(index))
        adapter.bindViewHolder(header, index)
        assertEquals("GET ${server!!.baseUrl}/user-centre/app/info", header.itemView.findViewById<TextView>(android.R.id.text2).text)
        // The header's copy button copies only the URL, without the method prefix.
        header.itemView.findViewById<TextView>(android.R.id.copy).performClick()
        assertEquals("${server!!.baseUrl}/user-centre/app/info", clipText())

        val rows = adapter.itemCount
        // A tap on the header unfolds it and adds one row for the entry.
        header.itemView.findViewById<TextView>(android.R.id.text2).performClick()
        assertEquals(rows + 1, adapter.itemCount)
        val item = adapter.createViewHolder(screen.binding.sticky, adapter.getItemViewType(index + 1))
        adapter.bindViewHolder(item, index + 1)
        item.itemView.findViewById<TextView>(android.R.id.copy).performClick()
        // The entry row's copy includes the server's JSON response, which carries a "code" field.
        assertTrue(clipText().contains("\"code\""))

        screen.clickTopButton("清除")
        // Clearing is asynchronous; it empties the list and deletes the backing file.
        waitUntil { adapter.itemCount == 0 }
        assertTrue(!AppRepository.logFile.exists())
    }
}
