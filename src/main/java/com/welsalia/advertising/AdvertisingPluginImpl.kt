/*
 * Keeps the application, ad id and last show time set by init and recordShowTime, and uploads
 * through an AdvertisingApi that Koin supplies lazily on first use. init must run before any
 * upload: it sets mApplication, which uploadActionAsync reads, and registers both retry handlers
 * under the companion's keys. An upload succeeds only on response code 200; any exception is
 * logged and counts as a failure. A failed first attempt is saved as text, income as Moshi JSON
 * and actions as a JSONObject, and loadAdvertising replays the saved records after its delay.
 */
package com.welsalia.advertising

import android.app.Application
import api.AdvertisingApi
import com.squareup.moshi.Moshi
import com.welsalia.base.util.DeviceIdUtils
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.retry.RetryManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Store-advertising uploads (user actions and ad income) over api.AdvertisingApi. A failed upload
 * is stored by RetryManager and replayed through AdvertisingUploadRetry / AdIncomeRetryUploader,
 * which call back in with isRetry = true, so a replay is never stored twice.
 */
class AdvertisingPluginImpl : IStoreAdvertisingPlugin {

    lateinit var mApplication: Application
    private var advId = ""
    private var showTime = 0L
    private val api by lazy { KoinJavaComponent.get<AdvertisingApi>(AdvertisingApi::class.java) }

    override fun init(application: Application, advId: String) {
        mApplication = application
        this.advId = advId
        RetryManager.init(application)
        // These keys match the ones the save calls below use, so each stored record has a handler
        // registered under the same name.
        RetryManager.register(RETRY_AD_INCOME, AdIncomeRetryUploader(this))
        RetryManager.register(RETRY_USER_ACTION, AdvertisingUploadRetry(this))
    }

    /** Replays the stored uploads once the start delay has passed. */
    override suspend fun loadAdvertising(startDelayMills: Long?, advertisingType: IStoreAdvertisingPlugin.AdvertisingType?) {
        // A null delay means the replay starts at once.
        delay(startDelayMills ?: 0)
        RetryManager.retryAll()
    }

    override suspend fun requestAd(
        advertisingType: IStoreAdvertisingPlugin.AdvertisingType?,
        adId: String,
        extraMap: Map<*, *>?,
        callback: AhzyCommonManager.StoreAdvertisingCallback
    ): Any? = null

    override suspend fun saveAdIncome(income: StoreAdvertisingAdIncome) {
        collectAdIncomeInternal(income, isRetry = false)
    }

    override fun recordShowTime(showTime: Long) {
        this.showTime = showTime
    }

    override fun getAdIds(scene: String): ArrayList<String> = arrayListOf()

    suspend fun collectAdIncomeInternal(income: StoreAdvertisingAdIncome, isRetry: Boolean): Boolean {
        val isUploaded = try {
            // Any other code, for example 500, gives false just as a thrown error does.
            api.collectAdIncome(income).code == 200
        } catch (e: Exception) {
            AppLogger.e(e, "collectAdIncome error")
            false
        }
        if (!isUploaded && !isRetry) {
            val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            RetryManager.save(RETRY_AD_INCOME, moshi.adapter(StoreAdvertisingAdIncome::class.java).toJson(income))
        }
        return isUploaded
    }

    suspend fun uploadBehavior(
        advertisingType: IStoreAdvertisingPlugin.AdvertisingType,
        channel: String,
        userIdType: String,
        userId: String,
        type: String,
        extraParams: Map<String, Any>
    ): Pair<Boolean, Long?> {
        // extraParams comes first, so on a clashing key the fixed entries win: an extra "advId" of
        // "x" is replaced by this.advId.
        val params = extraParams + mapOf(
            "advId" to advId, "advertisingType" to advertisingType.name, "channel" to channel,
            "userIdType" to userIdType, "userId" to userId, "type" to type
        )
        val resp = api.uploadUserAction(params)
        // recordId is passed on as it is, null included.
        return (resp.code == 200) to resp.data.recordId
    }

    /** Uploads the action; a failed first attempt is stored for replay. */
    suspend fun uploadAction(
        advertisingType: IStoreAdvertisingPlugin.AdvertisingType,
        channel: String,
        userIdType: String,
        userId: String,
        type: String,
        extraParams: Map<String, Any>,
        isRetry: Boolean
    ): Pair<Boolean, Long?> {
        val result = try {
            uploadBehavior(advertisingType, channel, userIdType, userId, type, extraParams)
        } catch (e: Exception) {
            AppLogger.e(e, "storeAdvertisingUserActionUpload error")
            // Any exception from building or sending the request becomes (false, null).
            false to null
        }
        if (!result.first && !isRetry) {
            // The extras and four error_-prefixed fields go into one JSON text; an extra with one
            // of those names is overwritten by put.
            val request = JSONObject(extraParams)
                .put("error_advertising_type", advertisingType.name)
                .put("error_userid_type", userIdType)
                .put("error_userid", userId)
                .put("error_type", type)
            RetryManager.save(RETRY_USER_ACTION, request.toString())
        }
        return result
    }

    /** Uploads the action under the device's ANDROID_ID (used when there is no OAID). */
    fun uploadActionAsync(
        advertisingType: IStoreAdvertisingPlugin.AdvertisingType,
        channel: String,
        type: String,
        extraParams: Map<String, Any>,
        callback: (Boolean, Long?) -> Unit
    ) {
        GlobalScope.launch {
            // userIdType is fixed to ANDROID_ID and isRetry is false, so a failure here is stored
            // for replay.
            val (success, recordId) = uploadAction(
                advertisingType, channel, "ANDROID_ID", DeviceIdUtils.getDeviceId(mApplication), type, extraParams, false
            )
            // GlobalScope.launch uses Dispatchers.Default, so the callback runs off the main
            // thread.
            callback(success, recordId)
        }
    }

    companion object {
        const val RETRY_AD_INCOME = "store_advertising_ad_income"
        const val RETRY_USER_ACTION = "store_advertising_user_action"
    }
}
