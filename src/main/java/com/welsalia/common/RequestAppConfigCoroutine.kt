package com.welsalia.common

import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger

/**
 * Loads the app's update info for this channel into AhzyCommonManager (update tips).
 */
suspend fun requestAppConfig(application: AhzyApplication): Result<Unit> {
    val result = runCatching {
        AhzyCommonManager.updateInfo = application.mAhzyApi.getUpdateInfo(
            application.appId,
            AhzyCommonManager.getUmengChannel(application)
        )
    }
    result.onFailure { e ->
        ErrorLogUtils.logError(AppLogger, "requestAppConfig error: ${e.message}")
    }
    return result
}
