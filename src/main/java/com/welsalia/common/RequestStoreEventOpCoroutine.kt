/*
 * Fetches the event rule list through AdvertisingApi into
 * AhzyCommonManager.storeAdvertisingEventOps. A failure is logged and returned in the Result.
 */
package com.welsalia.common

import api.AdvertisingApi
import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger
import org.koin.java.KoinJavaComponent

/**
 * Loads the store-advertising event rules (e.g. AD_UP) into AhzyCommonManager.
 */
suspend fun requestStoreEventOp(): Result<Unit> {
    val result = runCatching {
        // If the request throws, the assignment never runs and the earlier list stays.
        AhzyCommonManager.storeAdvertisingEventOps =
            KoinJavaComponent.get<AdvertisingApi>(AdvertisingApi::class.java).getEventOpList().data
    }
    result.onFailure { e ->
        ErrorLogUtils.logError(AppLogger, "requestStoreEventOp error: ${e.message}")
    }
    return result
}
