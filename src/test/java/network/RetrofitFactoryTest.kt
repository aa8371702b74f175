package network

import api.ServerUrls
import backend.BackendServer
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyHttpException
import kotlinx.coroutines.runBlocking
import net.CommonHeaders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    /** Three calls as com.welsalia.common.net.AhzyApi declares them (AhzyApi joins the build with statistics' StatisticsEntity). */
    interface UserApi {
        @POST("/auth/oauth2/token")
        suspend fun login(@Body loginReq: LoginReq, @Query("loginId") loginId: String, @Query("grant_type") grantType: String = "app"): LoginResp<User>?

        @GET("/user-centre/app/info")
        suspend fun getUserInfo(): User?

        @POST("/product-config/app/app_opinion_feedback/app")
        suspend fun feedback(@Body feedback: Feedback, @Header("v") v: Int = 1): Any?
    }

    @Test
    fun callsReturnTheEnvelopeDataAndASignedOutCallFailsWith401() = runBlocking {
        val server = BackendServer()
        try {
            val api = RetrofitFactory.genRetrofitClient(ServerUrls(), server.baseUrl + "/").create(UserApi::class.java)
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
            CommonHeaders.headers.clear()
            server.stop()
        }
    }
}
