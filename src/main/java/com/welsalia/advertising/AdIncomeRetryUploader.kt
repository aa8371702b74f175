/*
 * Replays a stored ad-income upload: the retry hook turns the saved JSON back into a
 * StoreAdvertisingAdIncome with Moshi, reruns collectAdIncomeInternal flagged as a retry and
 * returns its result.
 */
package com.welsalia.advertising

import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.retry.RetryManager.RetryHandler
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

class AdIncomeRetryUploader(val reporter: AdvertisingPluginImpl) : RetryHandler {
    override suspend fun retry(jsonRequest: String?): Boolean {
        val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
        val adIncome =
            moshi.adapter(StoreAdvertisingAdIncome::class.java).fromJson(jsonRequest)!!

        // 调用核心采集逻辑，标记为重试
        return reporter.collectAdIncomeInternal(adIncome, isRetry = true)
    }
}
