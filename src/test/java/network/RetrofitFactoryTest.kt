/*
 * Drives a Retrofit client built by RetrofitFactory against a local BackendServer through one
 * session. A call before login fails with a 401 that is both an HttpException and an
 * AhzyHttpException. Login gives a token that goes into the global CommonHeaders map, after which
 * calls return their data, including a feedback post whose JSON body the server records.
 */
package network

import api.ServerUrls
import backend.BackendServer
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.module.base.AhzyHttpException
import kotlinx.coroutines.runBlocking
import net.CommonHeaders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    @Test
    fun callsReturnTheEnvelopeDataAndASignedOutCallFailsWith401() = runBlocking {
        val server = BackendServer()
        try {
            // Retrofit rejects a base URL that does not end in a slash, hence the appended one.
            val api = RetrofitFactory.genRetrofitClient(ServerUrls(), server.baseUrl + "/").create(AhzyApi::class.java)
            val signedOut = runCatching { api.getUserInfo() }.exceptionOrNull()
            assertEquals(401, (signedOut as HttpException).code())
            assertTrue(signedOut is AhzyHttpException)

            val login = api.login(LoginReq(deviceNum = "device-1"), "device-1")!!
            CommonHeaders.headers["Authorization"] = "${login.token_type} ${login.access_token}"
            assertEquals(false, api.getUserInfo()!!.mStatus)
            // An answer without data returns.
            api.feedback(Feedback("app", "test", "好", "ZA==", 1, null))
            assertTrue(server.received("/product-config/app/app_opinion_feedback/app").single().body.contains("\"content\":\"好\""))
        } finally {
            // CommonHeaders is shared process state, so the token is cleared even when an
            // assertion fails.
            CommonHeaders.headers.clear()
            server.stop()
        }
    }
}
