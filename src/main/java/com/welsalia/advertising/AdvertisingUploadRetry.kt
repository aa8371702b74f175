/*
 * Replays a failed behaviour upload from its saved JSON. The four error_* keys are pulled out to
 * rebuild uploadAction's arguments, and every other key becomes an extra parameter. The first
 * element of uploadAction's pair is the retry result.
 */
package com.welsalia.advertising

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.retry.RetryManager.RetryHandler
import org.json.JSONObject

/**
 * 广告行为上报重试实现
 */
class AdvertisingUploadRetry(
    val reporter: AdvertisingPluginImpl
) : RetryHandler {

    override suspend fun retry(jsonRequest: String?): Boolean {
        // Each error_* key must be present: remove returns null for a missing key and the !! then
        // throws.
        val jsonObject = JSONObject(jsonRequest)
        val type = IStoreAdvertisingPlugin.AdvertisingType.valueOf(
            jsonObject.remove("error_advertising_type")!!.toString()
        )
        val channel = AhzyCommonManager.getUmengChannel(reporter.mApplication)
        val userIdType = jsonObject.remove("error_userid_type")!!.toString()
        val userId = jsonObject.remove("error_userid")!!.toString()

        val errorType = jsonObject.remove("error_type")!!.toString()
        // This runs after the removes, so only the original extra fields remain; for example, a
        // payload holding the four error_* keys plus "page" yields a map with just "page".
        val extraParams = jsonObject.keys().asSequence().associateWith { jsonObject[it] }

        // 重试调用 uploadAction
        return reporter.uploadAction(
            type, channel, userIdType, userId,
            errorType, extraParams, true // 标记为重试模式
        ).first
    }
}
