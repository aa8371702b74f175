/*
 * Declares, through Retrofit annotations, the HTTP calls the app makes for sign-in and token
 * refresh, user data, goods lists, several payment channels with their order and signing status
 * queries, ad and update configuration, event tracking, feedback, login statistics, complaints and
 * device records. Retrofit generates the implementation. Each suspend method builds one request
 * from its path, query, header, field and body annotations, then converts the response into the
 * declared nullable type. No state is kept here. Defaulted parameters such as v = 1, grant_type
 * and scope supply fixed values when callers leave them out.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AhzyVipServiceComplaint
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.AlipaySignStatusResp
import com.welsalia.common.data.bean.ApplyAlipaySignResp
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.FuiouPayOrderResp
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.HuifuPayOrderResp
import com.welsalia.common.data.bean.LastLoginInfoResp
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SearchAdResp
import com.welsalia.common.data.bean.SearchDemoConfigResp
import com.welsalia.common.data.bean.ShieldDeviceReq
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.VipServiceComplaintResp
import com.welsalia.common.data.bean.WePayOrderResp
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlin.annotation.AnnotationRetention
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AhzyApi {

    /**
     * Four methods share this token path. login and phoneCodeLogin send loginId, grant_type and
     * scope as query parameters and LoginReq as the converted body; login also sends v.
     * phoneOneKeyLogin sends umAppkey and verifyId in place of loginId. refreshToken posts
     * refresh_token, grant_type and scope as form fields rather than query parameters. Retrofit
     * appends query parameters in declaration order, so with defaults, login(req, "u1") targets
     * /auth/oauth2/token?loginId=u1&grant_type=app&scope=user&v=1.
     */
    @POST("/auth/oauth2/token")
    suspend fun login(
        @Body loginReq: LoginReq,
        @Query("loginId") loginId: String,
        @Query("grant_type") grantType: String = "app",
        @Query("scope") scope: String = "user",
        @Query("v") v: Int = 1
    ): LoginResp<User>?

    @GET("/pay-centre/app/goods/v1/group-test/type/not")
    suspend fun getGoodList(
        @Query("type") @GoodType type: String,
        @Query("channel") channel: String,
        @Header("deviceNum") deviceNum: String,
        @Query("v") v: Int = 1
    ): List<GoodInfo>?

    @Retention(AnnotationRetention.SOURCE)
    annotation class GoodType

    @GET("/pay-centre/app/ali_pay_renewal/first_discount")
    suspend fun getFirstDiscount(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("ids") ids: List<Long>
    ): List<Long>?

    @GET("/user-centre/app/info")
    suspend fun getUserInfo(): User?


    @POST("/pay-centre/app/pay/transactions")
    suspend fun weChatPayOrder(@Body payOrderReq: PayOrderReq): WePayOrderResp?

    @POST("/pay-centre/app/pay/alipay/transactions")
    suspend fun alipayPayOrder(@Body payOrderReq: PayOrderReq): AlipayOrderResp?

    @GET("/pay-centre/app/pay/alipay/transactions/query")
    suspend fun queryAlipayTransaction(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String
    ): Boolean?

    @FormUrlEncoded
    @POST("/auth/oauth2/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "user"
    ): LoginResp<User>?

    @GET("/product/app/ma_jia_owner/email")
    suspend fun getMaJiaOwnerEmail(
    ): String?

    @DELETE("/auth/token/logout")
    suspend fun logout(): Any?


    @GET("/pay-centre/app/goods/group/type/{groupId}/not")
    suspend fun getGoodListByGroup(
        @Path("groupId") groupId: String,
        @Query("type") @GoodType type: String,
    ): List<GoodInfo>?

    @POST("/pay-centre/app/pay/alipay/transactions/not")
    suspend fun alipayOrderWithOutToken(
        @Body payOrderReqNot: PayOrderReq,
        @Header("v") v: Int = 1
    ): AlipayOrderResp?

    @POST("/pay-centre/app/pay/transactions/not")
    suspend fun weChatOrderWithOutToken(
        @Body payOrderReqNot: PayOrderReq,
        @Header("v") v: Int = 1
    ): WePayOrderResp?

    @GET("/product-config/app/ad_op/member/agreement")
    suspend fun getMemberAgreement(): String?


    @GET("/product-config/app/ad_material/one")
    suspend fun getAuditAdMaterial(): AuditAdMaterialResp?

    @GET("/product-config/app/news/link/info")
    suspend fun getSearchAdConfig(
        @Query("d") deviceNumBase64: String, @Query("test") test: Boolean? = null
    ): SearchAdResp?

    @GET("/product-config/app/ad_op/new_update")
    suspend fun getUpdateInfo(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): UpdateInfo?

    @POST("/track-event/app/data/collect/{type}")
    suspend fun collectTrackEvent(@Path("type") type: String, @Body trackEventReq: TrackEventReq): Any?

    @POST("/pay-centre/app/ali_pay_renewal/pay_and_sign")
    suspend fun alipayPayAndSign(@Body payOrderReq: PayOrderReq): AlipayOrderResp?

    @POST("/pay-centre/app/huifu-pay/place-order")
    suspend fun huifuPlaceOrder(@Body payOrderReq: PayOrderReq): HuifuPayOrderResp?

    @GET("/pay-centre/app/pay/alipay/transactions/query/not")
    suspend fun queryAlipayOrderStatusWithOutToken(@Query("appId") appId: String, @Query("outTradeNo") outTradeNo: String): OrderStatusWithOutTokenResp?


    @POST("/auth/oauth2/token")
    suspend fun phoneCodeLogin(
        @Query("loginId") loginId: String,
        @Query("grant_type") grantType: String = "app",
        @Query("scope") scope: String = "user",
        @Body loginReq: LoginReq
    ): LoginResp<User>?

    @POST("/auth/oauth2/token")
    suspend fun phoneOneKeyLogin(
        @Query("umAppkey") umAppkey: String,
        @Query("verifyId") verifyId: String,
        @Query("grant_type") grantType: String = "app",
        @Query("scope") scope: String = "user",
        @Body loginReq: LoginReq
    ): LoginResp<User>?


    @GET("/product-config/app/news/report/one")
    suspend fun getSearchDemoConfig(): SearchDemoConfigResp?

    @GET("/user-centre/app/account/log/auth/type")
    suspend fun getLastLoginInfo(@Query("deviceNum") deviceNum: String, @Query("appId") appId: String, @Query("v") v: Int = 1): LastLoginInfoResp?

    // 使用 Retrofit 自定义属性 RETRY_COUNT 配置单个请求需要重试的次数
    @Headers("RETRY_COUNT: 2")
    @GET("/product-config/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String,
        @Query("v") v: Int = 1
    ): AdOptionInfo?

    @POST("/pay-centre/app/ali_pay_renewal/apply_sign")
    suspend fun applyAlipaySign(@Body payOrderReq: PayOrderReq): ApplyAlipaySignResp?

    @GET("/pay-centre/app/ali_pay_renewal/query_sign")
    suspend fun querySignStatus(@Query("recordId") recordId: Long): AlipaySignStatusResp?

    @GET
    @Streaming
    suspend fun downloadFile(@Url downloadUrl: String): ResponseBody?//@Streaming：大文件需要加入这个判断，防止下载过程中写入到内存中

    // ================ 用户反馈相关 ================
    @POST("/product-config/app/app_opinion_feedback/app")
    suspend fun feedback(@Body feedback: Feedback, @Header("v") v: Int = 1): Any?

    @POST("/pay-centre/app/fuiou-pay/token")
    suspend fun requestFuiouPayToken(@Body payOrderReq: PayOrderReq): FuiouPayOrderResp?

    // ================== 统计相关 ====================
    @POST("/product-config/app/login_log/list")
    suspend fun uploadLoginLog(
        @Body statisticsList: List<StatisticsEntity>,
        @Header("channel") channel: String
    ): Any?

    // ================== 投诉相关 ====================
    @POST("/pay-centre/app/complains/v1/submit")
    suspend fun submitComplaint(
        @Body complaint: AhzyVipServiceComplaint,
    ): VipServiceComplaintResp?


    @POST("/product-config/app/device_shield_record")
    suspend fun recordDeviceShield(@Body shieldDeviceReq: ShieldDeviceReq): Any?
}
