/*
 * Each call is a suspend function, so it must run in a coroutine, and a failed request or non-2xx
 * reply throws rather than returning a value.
 */
package api

import com.welsalia.advertising.data.StoreAdvertisingEventListResp
import com.welsalia.advertising.data.StoreAdvertisingUploadResp
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Store-advertising server calls: the event rules, user action uploads and ad income.
 */
interface AdvertisingApi {

    @GET("/store-advertising/app/event_op/list")
    suspend fun getEventOpList(): StoreAdvertisingEventListResp

    @POST("/store-advertising/app/user_action/upload")
    suspend fun uploadUserAction(@Body params: Map<String, @JvmSuppressWildcards Any>): StoreAdvertisingUploadResp

    @POST("/store-advertising/app/ad_income/collect")
    suspend fun collectAdIncome(@Body income: StoreAdvertisingAdIncome): StoreAdvertisingUploadResp
}
