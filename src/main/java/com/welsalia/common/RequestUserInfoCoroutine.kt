package com.welsalia.common

import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger

/**
 * Reads the signed-in user (VIP state) again; nothing to do while nobody is signed in.
 */
suspend fun requestUserInfo(application: AhzyApplication): Result<Unit> {
    val result = runCatching {
        if (AhzyCommonManager.isLogin(application)) {
            AhzyCommonManager.refreshLoginState()
        }
    }
    result.onFailure { e ->
        ErrorLogUtils.logError(AppLogger, "requestUserInfo error: ${e.message}")
    }
    return result
}
