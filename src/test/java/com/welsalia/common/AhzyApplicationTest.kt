/*
 * Runs MyApplication under Robolectric against a local BackendServer to check what its startup and
 * agreement flow do. Koin is loaded, and agreement links come from the server and are cached for
 * when the server fails. A device-number login stores a token that goes out as the Authorization
 * header, and ad options, materials and event operations are fetched. Other tests cover the
 * callback with no server, a stored token reused without a new login, and an update download that
 * breaks off. Much of this state is process-wide, and tearDown puts it back after each test.
 */
package com.welsalia.common

import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.squareup.moshi.Moshi
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.common.util.DownloadUtil
import com.welsalia.djfire.MyApplication
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import net.CommonHeaders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import policy.PolicyUrls
import prefs.SpUtils
import user.UserStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AhzyApplicationTest {

    private val app: MyApplication = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Kept so tearDown can restore it if the app replaces the default handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        // The headers, policy links, ad options and auditing flag are global, so they are cleared
        // to keep them from leaking into the next test.
        server?.stop()
        stopKoin()
        CommonHeaders.headers.clear()
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        AdAuditGuard.adOptionInfo = null
        AhzyCommonManager.state.isAuditing = false
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /** The host's part: the device has an ANDROID_ID and the installed package its signing certificate. */
    private fun signed() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Robolectric's package manager returns this package info for the app, so later signature
        // reads see this array.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("30820122"))
    }

    /**
     * Polls for up to 10 s, running the main looper each round so that work posted there goes on.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun startLoadsKoinAndTheAgreementLinksFromTheServerThenFromTheCache() {
        assertNotNull(GlobalContext.get().get<AhzyApi>())
        val moshi = GlobalContext.get().get<Moshi>()
        // Started on 8089 before initCore; the app's requests in this test are served there.
        server = BackendServer(8089)
        app.initCore()
        // Waits for both the in-memory link and its cached copy.
        waitFor { PolicyUrls.privacyPolicyUrl != null && SpUtils.getString(app, "sp_privacy_policy_link", null) != null }
        assertEquals("${server!!.baseUrl}/static/privacy_policy.html", PolicyUrls.privacyUrl)
        assertEquals("${server!!.baseUrl}/static/user_agreement.html", PolicyUrls.userUrl)
        assertTrue(server!!.received("/product-config/app/ad_op/agreement/link").isNotEmpty())
        // The cache entry named for the privacy link holds the user agreement link too.
        assertTrue(SpUtils.getString(app, "sp_privacy_policy_link", null)!!.contains("user_agreement.html"))

        // The server fails: the cached links are used.
        server!!.stop()
        server = null
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        // With no server, initCore falls back to the stored links.
        app.initCore()
        waitFor { PolicyUrls.userAgreementUrl != null }
        assertTrue(PolicyUrls.userAgreementUrl!!.endsWith("/static/user_agreement.html"))
        assertNotNull(moshi)
    }

    @Test
    fun afterAgreementWithoutTokenLogsInByDeviceNumberAndLoadsTheAdOptions() {
        server = BackendServer(8089)
        signed()
        var called = false
        // No token is stored, so agreeing leads to a device-number login.
        app.afterAgreePolicy { called = true }
        waitFor { called && UserStorage.getAuthTokenInfo(app) != null }

        val token = UserStorage.getAuthTokenInfo(app)!!
        assertEquals(LoginType.DEVICE_NUM, AhzyCommonManager.getLastLoginType())
        // The login's token is installed as the Authorization header.
        assertEquals(token.finalToken(), CommonHeaders.headers["Authorization"])
        for (path in listOf("/product-config/app/ad_op/info", "/product-config/app/ad_material/one",
            "/store-advertising/app/event_op/list", "/product-config/app/ad_op/new_update")) {
            // Each ad endpoint is called exactly once in this flow.
            assertEquals(path, 1, server!!.received(path).size)
        }
        assertTrue(AdAuditGuard.isOperationAllowed("upload_log"))
        assertFalse(AdAuditGuard.isOperationAllowed("no_such_operation"))
        assertEquals("删除", AdAuditGuard.getOperationText("shortcut_uninstall"))
        assertFalse(AdAuditGuard.isRestrictedDevice())
        // The AD_UP event list from the server has one entry, with value 3.
        assertEquals(3, AhzyCommonManager.getStoreAdvertisingEventOps("AD_UP")!!.single().opValue)
        assertNotNull(app.auditAdManager.auditAdMaterialResp?.insertScreen)

        // Auditing: the device is restricted and every operation is off.
        AhzyCommonManager.state.isAuditing = true
        // Fetching the options again while auditing marks the device restricted and turns
        // upload_log off.
        runBlocking { fetchAdOptionInfoLambda(app, "test") }
        assertTrue(AdAuditGuard.isRestrictedDevice())
        assertFalse(AdAuditGuard.isOperationAllowed("upload_log"))
    }

    @Test
    fun afterAgreementWithTheServerDownTheCallbackStillRuns() {
        // No server is started, so the callback must run even though every request fails.
        signed()
        var called = false
        app.afterAgreePolicy { called = true }
        waitFor { called }
    }

    @Test
    fun anUpdateDownloadThatBreaksOffFailsForItsCaller() {
        // Fails on the first read.
        val broken = object : InputStream() { override fun read(): Int = throw IOException("reset") }
        val file = File(app.cacheDir, "update.apk")
        assertThrows(IOException::class.java) {
            // A content length of 100 with a stream that throws: saveFile must pass the
            // IOException on and leave no partial file.
            runBlocking { DownloadUtil.saveFile(app, broken.source().buffer().asResponseBody(null, 100), file.path, null) }
        }
        assertFalse(file.exists())
    }

    @Test
    fun afterAgreementWithAStoredTokenSendsItAndReadsTheUser() {
        server = BackendServer(8089)
        signed()
        // Logs in first, so a token is stored before the flow starts.
        runBlocking { AhzyCommonManager.loginByDeviceNum { _, _, _ -> } }
        val token = UserStorage.getAuthTokenInfo(app)!!
        // Cleared so that the header seen later can only come from the stored token.
        CommonHeaders.headers.clear()
        var called = false
        app.afterAgreePolicy { called = true }
        waitFor { called && server!!.received("/user-centre/app/info").size >= 2 }

        assertEquals(token.finalToken(), CommonHeaders.headers["Authorization"])
        // Only the earlier login asked for a token, so the flow reused the stored one.
        assertEquals(1, server!!.received("/auth/oauth2/token").size)
        assertTrue(server!!.received("/user-centre/app/info").all { it.headers["Authorization"] == token.finalToken() })
    }
}
